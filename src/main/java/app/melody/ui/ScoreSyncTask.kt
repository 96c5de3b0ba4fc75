package app.melody.ui

import com.melnora.simplysingdroid.model.melody.MelodyMoment
import kotlinx.coroutines.CoroutineScope
import ui.painter.DispatchLambda

/**
 * One score sync of KaraokeController.runPlayback. It finds the moment at the playback position;
 * when that moment is new, its index goes to [scoreCallback] (which scores the moment before it
 * and starts tracking this one), and the sung moment's index goes to [onScoreSynced]. Once the
 * position has passed the last moment, [onMelodyEnded] gets the melody's end time and the
 * position, one time.
 */
class ScoreSyncTask(
    private val controller: KaraokeController,
    private val scoreCallback: Function2<Any?, Any?, Any?>,
    private val onScoreSynced: (Int) -> Unit,
    private val onMelodyEnded: (Float, Float) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val moments = controller.moments
        // Case 26 orders a moment against the playhead (0.2 s lead): 0 for the current one.
        val index = moments.binarySearch(comparison = DispatchLambda(26, controller) as (MelodyMoment) -> Int)
        if (index >= 0) {
            if (index != controller.lastIndex) {
                controller.lastIndex = index
                scoreCallback.invoke(index, null)
            }
            onScoreSynced(index)
        } else if (-(index + 1) >= moments.size && controller.lastIndex < moments.size) {
            // Past the last moment; lastIndex moves beyond it so the end is reported once.
            controller.lastIndex = moments.size
            onMelodyEnded(controller.totalDuration, controller.position)
        }
    }
}
