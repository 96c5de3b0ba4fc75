package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * Passes the content the padding left by the insets, using the measured top and bottom bar
 * heights instead of the insets where those bars are present.
 */
class PaddedContentLambda(
    val state: WindowInsets,
    val density: SubcomposeMeasureScope,
    val items: ArrayList<*>,
    val itemIndex: Int,
    val spans: ArrayList<*>,
    val count: Int?,
    val slot: @Composable (PaddingValues) -> Unit,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        val insets = state.asPaddingValues(density)
        // Top is the inset when items is empty, otherwise itemIndex pixels converted to dp.
        val top = if (items.isEmpty()) insets.calculateTopPadding() else with(density) { itemIndex.toDp() }
        // Bottom uses count only when spans has entries and count is set; otherwise the inset
        // applies.
        val bottom = if (!spans.isEmpty() && count != null) {
            with(density) { count.toDp() }
        } else {
            insets.calculateBottomPadding()
        }
        // Start and end always come from the insets, resolved for the current layout direction.
        val start = insets.calculateStartPadding(density.layoutDirection)
        val end = insets.calculateEndPadding(density.layoutDirection)
        slot(PaddingValues(start, top, end, bottom))
    }
}
