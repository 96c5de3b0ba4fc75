package app.journey.nav

import androidx.compose.foundation.lazy.LazyListState as f0_2
import androidx.compose.runtime.State as i3_2

// Unless the flag is set, scrolls the list to the item before the stored index.
suspend fun CountdownCoroutine(
    hasResultState: i3_2<Boolean>,
    listState: f0_2,
    indexState: i3_2<Int>,
) {
    // A stored index of 5 scrolls to item 4; when the flag is true nothing runs.
    if (!hasResultState.value) {
        val nextValue = indexState.value - 1
        listState.scrollToItem(nextValue)
    }
}
