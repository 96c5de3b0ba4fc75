/*
 * Suspending block, run in a coroutine scope, that jumps the lazy list without animation to the
 * item whose index is delayMillis.
 */
package app.compose3

import androidx.compose.foundation.lazy.LazyListState as f0_2
import kotlinx.coroutines.CoroutineScope

class DelayedActionCoroutine(private val repository: f0_2, private val delayMillis: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.scrollToItem(delayMillis)
    }
}
