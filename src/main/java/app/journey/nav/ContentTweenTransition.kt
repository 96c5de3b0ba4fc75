/*
 * Supplies AnimatedContent's transitionSpec: each content change cross-fades, bringing new content
 * in and taking old content out.
 */
package app.journey.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

// AnimatedContent transition with 1000 ms tweens for both enter and exit.
object ContentTweenTransition : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Both fades last 1000 ms with no delay, so the swap takes one second.
        return ContentTransform(
            fadeIn(tween(1000, 0)),
            fadeOut(tween(1000, 0)),
        )
    }
}
