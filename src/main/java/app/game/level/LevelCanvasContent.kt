/*
 * Composable wrapper that passes each of its fifteen parameters unchanged, by name, to
 * drawLevelCanvas and adds no state or logic of its own.
 */
package app.game.level

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.Color

@Composable
fun LevelCanvasContent(
    moments: List<Any>,
    height: Float,
    currentIndex: Int,
    items: List<Any>,
    flags: Map<Int, Any>,
    modifier: Modifier,
    lineCount: Int,
    spacing: Float,
    padding: Float,
    activeColor: Color,
    fillColor: Color,
    borderColor: Color,
    strokeWidth: Float,
    titleLayout: TextLayoutResult,
    subtitleLayout: TextLayoutResult
) {
    // Named arguments keep each value paired with the same-named parameter, so reordering
    // drawLevelCanvas's parameters cannot swap the many same-typed Float or Color values.
    drawLevelCanvas(
        moments = moments,
        height = height,
        currentIndex = currentIndex,
        items = items,
        flags = flags,
        modifier = modifier,
        lineCount = lineCount,
        spacing = spacing,
        padding = padding,
        activeColor = activeColor,
        fillColor = fillColor,
        borderColor = borderColor,
        strokeWidth = strokeWidth,
        titleLayout = titleLayout,
        subtitleLayout = subtitleLayout
    )
}
