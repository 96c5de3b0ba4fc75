package app.journey.nav

import c2.f0_2
import n1.r_2
import p1.e_2
import p1.g_2

// Draws the content, then a rectangle over it in the base color at 0.9 alpha.
object DrawWithAlphaContent : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        val drawScope = scope as f0_2
        // Content is drawn first so the 0.9-alpha rectangle covers it, not the reverse.
        drawScope.a()
        g_2.k(
            drawScope,
            r_2.b(r_2.b, 0.9f, 0.0f, 14),
            0L,
            0L,
            0.0f,
            126,
        )
    }
}
