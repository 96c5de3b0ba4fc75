/*
 * Suspending block that scrolls a scroll state linearly over 500 ms to the offset that the stored
 * sizes give for pageIndex, and then records pageIndex as the target.
 */
package app.compose3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class ProgressUpdateCoroutine(
    private val snapshot: Map<Int, Float>,
    private val progress: ScrollState,
    private val target: MutableIntState,
    private val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Scroll to the summed size of all entries before pageIndex
        val window = snapshot.filterKeys { it <= pageIndex - 1 }
        // The scroll amount is the target minus the current value: sizes 100 and 150 for keys 0
        // and 1, pageIndex 2 and value 40 scroll by 210.
        progress.animateScrollBy(window.values.sum() - progress.value, tween(500, easing = LinearEasing))
        // This runs only after the animation ends, because animateScrollBy suspends until then.
        target.intValue = pageIndex
    }
}
