package app.playlist

import androidx.compose.runtime.Composable

/**
 * An item's content in a lazy list, as its callers implement it (PlaylistItemContent,
 * LoopingTextItemContent): composed for the item [i] in the list's item [scope].
 */
interface ComposableAction1<S, I> {
    @Composable
    fun invoke(scope: S, i: I)
}
