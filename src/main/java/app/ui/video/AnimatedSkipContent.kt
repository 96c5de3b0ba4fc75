/*
 * Wraps AnimatedSkip so that one skip tap calls onPause and then onPlay, in that order, inside an
 * animated visibility scope.
 */
package app.ui.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import components.AnimatedSkip

@Composable
fun AnimatedVisibilityScope.AnimatedSkipContent(
    isSkipVisible: Boolean,
    onPause: () -> Unit,
    onPlay: () -> Unit
) {
    AnimatedSkip(
        isSkipVisible = isSkipVisible,
        onSkip = {
            onPause()
            onPlay()
        }
    )
}
