/*
 * Transition spec for AnimatedContent: each content change cross-fades, incoming content fading in
 * while outgoing content fades out, with default specs whatever the scope's states.
 */
package app.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

object AnimatedContentTransform : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    override fun invoke(p1: AnimatedContentTransitionScope<Any?>): ContentTransform {
        val size = androidx.compose.animation.fadeIn()
        val arg0 = androidx.compose.animation.fadeOut()
        val arg1 = ContentTransform(size, arg0)
        return arg1
    }
}
