/*
 * Function object that ignores its argument and returns p_2.Z of b_2.c(null, 3) and b_2.d(null,
 * 3); INSTANCE is one shared copy.
 */
package app.onboarding

import androidx.compose.animation.b_2
import kotlin.jvm.internal.p_2

class AnimatedContentTransform : Function1<Any?, Any?> {
    override fun invoke(transitionScope: Any?): Any? {
        return p_2.Z(b_2.c(null, 3), b_2.d(null, 3))
    }

    companion object {
        @JvmField
        val INSTANCE = AnimatedContentTransform()
    }
}
