/*
 * Screen changes fade in the new content while the old content fades out.
 */
package app.navigation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.AnimatedContentTransitionScope

val AnimatedContentTransitions: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
	fadeIn() togetherWith fadeOut()
}
