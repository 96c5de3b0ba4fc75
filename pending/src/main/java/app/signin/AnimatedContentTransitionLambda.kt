package app.signin

object AnimatedContentTransitionLambda : (v.t_2<Any?>) -> androidx.compose.animation.ContentTransform {
    /**
     * p1 is ignored, so every content change gets the same transform.
     */
    override fun invoke(p1: v.t_2<Any?>): androidx.compose.animation.ContentTransform {
        return kotlin.jvm.internal.p_2.Z(
            androidx.compose.animation.b_2.c(null, 3),
            androidx.compose.animation.b_2.d(null, 3)
        )
    }
}
