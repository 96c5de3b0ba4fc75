package app.journey.nav

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as r_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as f0_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as e_2

// Draws the content, then a rectangle over it in the base color at 0.9 alpha.
object DrawWithAlphaContent : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        val drawScope = scope as f0_2
        // Content is drawn first so the 0.9-alpha rectangle covers it, not the reverse.
        drawScope.drawContent()
        drawScope.drawRect(
            r_2.Black.copy(alpha = 0.9f),
            Offset.Zero,
            drawScope.size,
        )
    }
}
