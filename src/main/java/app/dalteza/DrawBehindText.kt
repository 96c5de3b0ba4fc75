/*
 * A draw-behind callback that passes the draw scope to ComposeUtils.drawWithBrush, together with
 * the fixed text "Hey! ", the highlight color and the given background and text colors.
 */
package app.dalteza

import app.theme.ColorPalette
import app.ui.common.ComposeUtils
import app.ui.common.drawWithBrush
import app.theme.textHighlight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindText(
        private val backgroundColor: Color,
        private val alpha: Float,
        private val textColor: Color
) : (DrawScope) -> Unit {
        override fun invoke(drawScope: DrawScope) {
            // Alpha is clamped to the 0 to 1 range, so 1.4 becomes 1 and -0.2 becomes 0.
            val a = alpha.coerceIn(0f, 1f)
            ComposeUtils.drawWithBrush(
                drawScope,
                backgroundColor,
                "Hey! ",
                a,
                ColorPalette.textHighlight,
                textColor
            )
        }
    }
