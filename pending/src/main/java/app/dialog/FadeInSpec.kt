/*
 * Ignores its transition scope and returns b_2.c applied to a 700 ms tween.
 */
package app.dialog

import app.ui.anim.AnimatedTransitionScope
import app.ui.components.tween

object FadeInSpec : (AnimatedTransitionScope) -> Any {
    override fun invoke(transitionSpec: AnimatedTransitionScope): Any =
        androidx.compose.animation.b_2.c(tween(durationMillis = 700))
}
