package app.game.level

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import com.melnora.simplysingdroid.model.pitch.StaticPitchNoteLine

/**
 * The static level's staff, which LevelCanvasContent draws (written; the first commit doesn't hold it): [lineCount]
 * grid lines [spacing] apart in [borderColor], under the [titleLayout] and [subtitleLayout]; each note line of
 * [moments] (a [StaticPitchNoteLine]) as a bar at its time and pitch, [activeColor] while it is the one at
 * [currentIndex] (the level's progress) or [fillColor] once passed, its sung part filled in [fillColor]; each of
 * [items] (the sung pitch's hints) as a ring. [flags] maps a line's index to a mark drawn beside it.
 */
@Composable
fun drawLevelCanvas(
    moments: List<Any>, height: Float, currentIndex: Int, items: List<Any>, flags: Map<Int, Any>, modifier: Modifier,
    lineCount: Int, spacing: Float, padding: Float, activeColor: Color, fillColor: Color, borderColor: Color,
    strokeWidth: Float, titleLayout: TextLayoutResult, subtitleLayout: TextLayoutResult,
) {
    val heightDp = with(LocalDensity.current) { height.toDp() }
    Canvas(modifier.fillMaxWidth().height(heightDp)) {
        drawText(titleLayout, topLeft = Offset(padding, 0f))
        drawText(subtitleLayout, topLeft = Offset(padding, titleLayout.size.height.toFloat()))
        val top = (titleLayout.size.height + subtitleLayout.size.height).toFloat() + padding
        val staff = size.height - top - padding
        val width = size.width - 2 * padding
        for (i in 0 until lineCount) {
            val y = top + i * spacing
            drawLine(borderColor, Offset(padding, y), Offset(size.width - padding, y), strokeWidth)
        }
        fun yOf(line: StaticPitchNoteLine) = top + staff * (1f - line.y.coerceIn(0f, 1f))
        moments.filterIsInstance<StaticPitchNoteLine>().forEach { line ->
            val y = yOf(line)
            val start = padding + width * line.startX
            val color = if (line.absoluteIndex == currentIndex) activeColor
                else if (line.absoluteIndex < currentIndex || line.completed) fillColor else borderColor
            drawLine(color, Offset(start, y), Offset(padding + width * line.endX, y), strokeWidth * 4)
            drawLine(fillColor, Offset(start, y), Offset(start + width * line.detectionEndX, y), strokeWidth * 4)
            if (flags.containsKey(line.absoluteIndex)) drawCircle(activeColor, strokeWidth * 2, Offset(start, y - strokeWidth * 6))
        }
        items.filterIsInstance<StaticPitchNoteLine>().forEach { hint ->
            drawCircle(activeColor, strokeWidth * 4, Offset(padding + width * hint.startX, yOf(hint)), style = Stroke(strokeWidth))
        }
    }
}
