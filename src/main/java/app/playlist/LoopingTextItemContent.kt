/*
 * Draws one lazy-list row as single-line ellipsized text picked by index from a repeating list,
 * and writes the row's measured pixel height into shared state.
 */
package app.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

data class LoopingTextItemContent(
    val itemHeight: MutableState<Int>,
    val modifier: Modifier,
    val textStyle: TextStyle,
    val texts: List<String>
): ComposableAction1<LazyItemScope, Int> {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // the item index wraps around so the texts repeat endlessly
        val text = texts[i % texts.size]
        // Remembered per state object so the callback is not rebuilt on recomposition; every row
        // writes the same state, so the last row positioned sets its value.
        val onPositioned: (LayoutCoordinates) -> Unit = remember(itemHeight) {
            { coordinates -> itemHeight.value = coordinates.size.height }
        }
        Text(
            text,
            Modifier.onGloballyPositioned(onPositioned).then(modifier),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
