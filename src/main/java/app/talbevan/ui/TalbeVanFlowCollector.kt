/*
 * Suspend block that turns pager page changes into rotated list entries for onCollect.
 */
package app.talbevan.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class TalbeVanFlowCollector(
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val items: List<String>,
    private val onCollect: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * distinctUntilChanged drops repeats, so onCollect fires only when the entry changes; with
     * three items and pageIndex 1, page 2 gives items[0]. The call suspends until the caller's
     * coroutine is cancelled, and an empty list throws on the modulo.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Follows the current page and passes on the list entry shifted by pageIndex
        snapshotFlow { pagerState.currentPage }
            .map { page -> items[(page + pageIndex) % items.size] }
            .distinctUntilChanged()
            .collect { item -> onCollect(item) }
    }
}
