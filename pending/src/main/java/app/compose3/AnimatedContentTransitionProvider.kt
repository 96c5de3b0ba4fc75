/*
 * Ignores its t_2 argument and returns one value combining b_2.c(null, 3) and b_2.d(null, 3).
 */
package app.compose3

import androidx.compose.animation.b_2
import app.ui.compose2.t_2

object AnimatedContentTransitionProvider : ((t_2) -> Any) {
    override fun invoke(scope: t_2): Any {
        return kotlin.jvm.internal.p_2.Z(b_2.c(null, 3), b_2.d(null, 3))
    }
}
