/*
 * Paints a vertical stack of bars into a DrawScope, with barModel supplying the count, sizes and
 * corner radius and the constructor values fixing which bars count as visible.
 */
package app.zalnono.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorPalette
import geometry.OffsetUtils
import kotlin.math.abs

/**
 * Draws one rounded bar per entry of [barModel]. Bars inside the visible window get a colour
 * blended between the two range colours, all others the inactive colour.
 */
class RangeCanvasDraw(
    private val barModel: ZalnoNoBarModel,
    private val start: Int,
    private val visibleStart: Int,
    private val offset: Int,
    private val active: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            for (index in 0 until barModel.barCount) {
                val globalIndex = start + index

                // With barCount 10, start 0, visibleStart 2 and offset -3, bars 0 and 1 and bars 7
                // to 9 are inactive, and bars 2 to 6 get the gradient.
                val color = if (globalIndex < visibleStart || globalIndex >= barModel.barCount - abs(offset)) {
                    ColorPalette.inactiveRangeColor
                } else {
                    val gradientStart = ColorPalette.rangeStartColor
                    val gradientEnd = ColorPalette.rangeEndColor
                    // Index 0 gives fraction 1, which is pure rangeStartColor; index 5 of 10 gives
                    // 0.5, the midpoint; the last bar never reaches pure rangeEndColor.
                    val fraction = 1 - index.toFloat() / barModel.barCount
                    Color(
                        red = (gradientStart.red - gradientEnd.red) * fraction + gradientEnd.red,
                        green = (gradientStart.green - gradientEnd.green) * fraction + gradientEnd.green,
                        blue = (gradientStart.blue - gradientEnd.blue) * fraction + gradientEnd.blue,
                        alpha = (gradientStart.alpha - gradientEnd.alpha) * fraction + gradientEnd.alpha
                    )
                }

                // With spacing 4px and height 8px, index 2 gives lineY 24, and topLeft adds one
                // more bar height, so that bar starts at y 32.
                val lineY = (barModel.barSpacing.toPx() + barModel.barHeight.toPx()) * index
                val alpha = if (active) 1f else 0.5f
                val cornerSize = barModel.cornerSize

                drawRoundRect(
                    color = color,
                    topLeft = OffsetUtils.offset(0f, barModel.barHeight.toPx() + lineY),
                    size = OffsetUtils.size(size.width, barModel.barHeight.toPx()),
                    cornerRadius = OffsetUtils.cornerRadius(cornerSize.toPx(), cornerSize.toPx()),
                    alpha = alpha
                )
            }
        }
    }
}
