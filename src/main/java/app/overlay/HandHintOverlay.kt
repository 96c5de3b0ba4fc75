package app.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import app.theme.ColorPalette

/**
 * Draws the bottom bar, then, while the hint is shown, dims it and rings the tab whose root bounds
 * [tabOffset] and [tabSize] hold (the bar spans the screen's width, so root x is bar x).
 */
class HandHintOverlay(
    private val show: Boolean,
    private val tabOffset: MutableState<Offset>,
    private val tabSize: MutableState<IntSize>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        if (show) {
            drawRect(Color.Black.copy(alpha = 0.25f))
            val size = tabSize.value
            val center = Offset(tabOffset.value.x + size.width / 2f, this.size.height / 2f)
            drawCircle(ColorPalette.highlight, radius = maxOf(size.width, size.height) / 2f, center = center, style = Stroke(width = 3f))
        }
    }
}
