/*
 * Crossfade for AnimatedContent: incoming content fades in while outgoing content fades out, both
 * with default fade specs, and the scope's initial and target states are not read.
 */
package app.signin

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

object AnimatedContentTransitionLambda : (AnimatedContentTransitionScope<Any?>) -> androidx.compose.animation.ContentTransform {
    override fun invoke(p1: AnimatedContentTransitionScope<Any?>): androidx.compose.animation.ContentTransform {
        return (
            fadeIn()
        ) togetherWith (
            fadeOut()
        )
    }
}
