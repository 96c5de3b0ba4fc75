package app.journey.nav

import androidx.compose.animation.b_2
import components.SessionComponents
import kotlin.jvm.internal.p_2
import app.ui.compose2.t_2

// AnimatedContent transition with 1000 ms tweens for both enter and exit.
object ContentTweenTransition : (t_2) -> Any {
    /**
     * Enter and exit each get their own spec instance with the same arguments: 1000, 0, null, 6.
     */
    override fun invoke(scope: t_2): Any {
        return p_2.Z(
            b_2.c(SessionComponents.tweenSpec(1000, 0, null, 6), 2),
            b_2.d(SessionComponents.tweenSpec(1000, 0, null, 6), 2),
        )
    }
}
