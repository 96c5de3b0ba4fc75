package song

import app.melody.ui.KaraokeController
import app.melody.ui.ProgressUpdateCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * After a jump, restart or seek: the first commit's ProgressUpdateCoroutine puts the highlight
 * ranges back on the range at the new position.
 */
class TrackerRefreshTask(private val controller: KaraokeController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProgressUpdateCoroutine(controller).run()
    }
}
