package app.journey.nav

import androidx.compose.animation.b_2
import kotlin.jvm.internal.p_2
import app.ui.compose2.t_2

// Default enter/exit transition for AnimatedContent.
object ContentTransitionDefault : (t_2) -> Any {
    /**
     * Unlike ContentTweenTransition, no tween spec is passed here, only null and 3.
     */
    override fun invoke(scope: t_2): Any {
        return p_2.Z(
            b_2.c(null, 3),
            b_2.d(null, 3),
        )
    }
}
