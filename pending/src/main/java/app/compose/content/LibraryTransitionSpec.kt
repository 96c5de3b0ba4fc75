package app.compose.content

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

object LibraryTransitionSpec : (AnimatedContentTransitionScope<Any>) -> ContentTransform {
    /**
     * Returns the same transform for every change. The scope is unread, so the states never affect
     * it.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Any>): ContentTransform {
        return kotlin.jvm.internal.p_2.Z(
            androidx.compose.animation.b_2.c(null, 3),
            androidx.compose.animation.b_2.d(null, 3),
        )
    }
}
