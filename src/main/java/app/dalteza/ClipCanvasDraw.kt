/*
 * Paints a vector painter as a two-tone fill: first the whole area tinted with the start color,
 * then only the left share, fraction of the width, tinted again with the end color.
 */
package app.dalteza

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.VectorPainter

class ClipCanvasDraw(
    private val fraction: Float,
    private val painter: VectorPainter,
    private val tintStart: Color,
    private val tintEnd: Color
): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        // Width 200 and fraction 0.25 give clipW 50. Fraction is not clamped.
        val clipW = w * fraction

        // Base draw
        with(painter) {
            drawScope.draw(drawScope.size, colorFilter = ColorFilter.tint(tintStart, BlendMode.SrcIn))
        }

        // Clipped draw
        val canvas = drawScope.drawContext.canvas
        canvas.nativeCanvas.save()
        canvas.nativeCanvas.clipRect(0f, 0f, clipW, h)
        with(painter) {
            drawScope.draw(drawScope.size, colorFilter = ColorFilter.tint(tintEnd, BlendMode.SrcIn))
        }
        // Restoring removes the clip, so later drawing in this scope is not cut off.
        canvas.nativeCanvas.restore()
    }
}
