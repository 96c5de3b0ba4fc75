/*
 * Passes the continue, skip and exit callbacks, by position and in that order, straight to
 * RestartContinueButtons.
 */
package app.ui.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import controls.RestartContinueButtons

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    onContinue: Function0<Unit>,
    onSkip: Function0<Unit>,
    onExit: Function0<Unit>
) {
    RestartContinueButtons(onContinue, onSkip, onExit)
}
