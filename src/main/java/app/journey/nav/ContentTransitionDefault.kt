/*
 * Supplies AnimatedContent's transitionSpec: on each content change, the new content fades in
 * while the old content fades out.
 */
package app.journey.nav

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

// Default enter/exit transition for AnimatedContent.
object ContentTransitionDefault : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Both fades use their default animation specs.
        return ContentTransform(
            fadeIn(),
            fadeOut(),
        )
    }
}
