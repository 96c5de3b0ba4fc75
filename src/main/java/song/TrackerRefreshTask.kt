package song

import app.melody.ui.KaraokeController
import kotlinx.coroutines.CoroutineScope

/**
 * After a jump, restart or seek: the highlight ranges are tracked again from the first one, so the
 * next playback ticks move them on to the new position.
 */
class TrackerRefreshTask(private val controller: KaraokeController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.highlightIndex = 0
        controller.currentRange = Pair(0f, 0f)
        controller.nextRange = Pair(Float.MAX_VALUE, Float.MAX_VALUE)
    }
}
