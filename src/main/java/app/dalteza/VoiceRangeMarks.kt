package app.dalteza

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One note of the measured range on the range result's scale (VoiceRangeCanvasContent): a line across at [position]
 * (0 the bottom of the scale, 1 its top) in [lineColor], a dot in [color] at its start and [label] above it in
 * [labelColor]; colours are Compose's packed values.
 */
fun VoiceRangeCanvasDraw(scope: DrawScope, color: Long, label: String, position: Float, labelColor: Long, lineColor: Long) {
    with(scope) {
        val radius = 6.dp.toPx()
        val y = radius + (size.height - 2 * radius) * (1f - position.coerceIn(0f, 1f))
        drawLine(Color(lineColor.toULong()), Offset(2 * radius, y), Offset(size.width, y), 2.dp.toPx())
        drawCircle(Color(color.toULong()), radius, Offset(radius, y))
        val paint = Paint().apply {
            this.color = Color(labelColor.toULong()).toArgb()
            textSize = 14.sp.toPx()
            isAntiAlias = true
        }
        drawContext.canvas.nativeCanvas.drawText(label, 3 * radius, y - radius, paint)
    }
}
