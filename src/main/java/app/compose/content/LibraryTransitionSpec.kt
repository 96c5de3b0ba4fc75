/*
 * Supplies an animated-content transition in which the new content fades in while the old content
 * fades out at the same time, both with default fade settings.
 */
package app.compose.content

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith

object LibraryTransitionSpec : (AnimatedContentTransitionScope<Any>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Any>): ContentTransform {
        return androidx.compose.animation.fadeIn() togetherWith
            androidx.compose.animation.fadeOut()
    }
}
