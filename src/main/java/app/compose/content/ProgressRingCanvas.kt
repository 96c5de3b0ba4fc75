/*
 * Draws a circular progress ring onto a canvas: first a full track circle, then a coloured arc
 * over it that starts at twelve o'clock and runs clockwise. Both arcs span the whole draw area, so
 * a non-square area gives an ellipse. The stroke is centred on the arc's path, so half its width
 * reaches past the bounds.
 */
package app.compose.content

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.theme.ColorPalette

/**
 * The stroke width is kept in Dp and converted to pixels with the canvas's density on each draw.
 */
class ProgressRingCanvas(
    private val strokeWidth: Dp,
    private val progress: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    /**
     * The track must be drawn first so the progress arc paints over it. For example, 25 gives 25 *
     * 360 / 100 = 90 degrees, ending at three o'clock, and 100 gives a full circle. Values are not
     * clamped, and a negative value sweeps counter-clockwise.
     */
    override fun invoke(canvas: DrawScope) {
        // Full background ring
        canvas.drawArc(
            color = ColorPalette.progressTrack,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(
                canvas.size.width,
                canvas.size.height,
            ),
            style = Stroke(
                width = canvas.run { strokeWidth.toPx() },
                cap = StrokeCap.Round,
            ),
        )

        // Progress arc, progress given in percent
        canvas.drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = progress * 360f / 100f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(
                canvas.size.width,
                canvas.size.height,
            ),
            style = Stroke(
                width = canvas.run { strokeWidth.toPx() },
                cap = StrokeCap.Round,
            ),
        )
    }
}
