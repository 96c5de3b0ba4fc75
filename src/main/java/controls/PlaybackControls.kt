package controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.video.AnimatedSkipContent
import app.ui.video.AnimatedVisibilityContent

/**
 * The video's controls over its picture (a tap on it shows or hides them, [onToggleControls]): at the
 * end, when replay is offered, Restart and Continue (and Exit); otherwise, while [showControls], Play,
 * Restart and Exit when paused, or Pause while it plays and [isPlaying] allows pausing. Skip, top right,
 * while [isSkipVisible]. [isMuted] is the view model's pause mark, shown by the buttons already.
 */
@Composable
fun PlaybackControls(
    isPaused: Boolean,
    isPlaying: Boolean,
    modifier: Modifier,
    onPause: () -> Unit,
    onPlay: () -> Unit,
    onRestart: () -> Unit,
    onExit: () -> Unit,
    onSkip: () -> Unit,
    onContinue: () -> Unit,
    isMuted: Boolean,
    showControls: Boolean,
    onToggleControls: () -> Unit,
    isSkipVisible: Boolean,
    isReplayVisible: Boolean,
) {
    Box(modifier.clickable(remember { MutableInteractionSource() }, null, onClick = onToggleControls)) {
        AnimatedVisibility(isSkipVisible, Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            AnimatedSkipContent(isSkipVisible, onSkip, {})
        }
        Row(Modifier.align(Alignment.BottomCenter).padding(24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AnimatedVisibility(isReplayVisible) { AnimatedVisibilityContent(onRestart, onContinue, onExit) }
            if (!isReplayVisible && showControls) {
                if (isPaused) {
                    Button(onClick = onPlay) { Text("Play") }
                    Button(onClick = onRestart) { Text("Restart") }
                    Button(onClick = onExit) { Text("Exit") }
                } else if (isPlaying) {
                    Button(onClick = onPause) { Text("Pause") }
                }
            }
        }
    }
}

/** The end of a video: Restart, Continue and Exit. */
@Composable
fun AnimatedVisibilityScope.RestartContinueButtons(onRestart: () -> Unit, onContinue: () -> Unit, onExit: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(onClick = onRestart) { Text("Restart") }
        Button(onClick = onContinue) { Text("Continue") }
        Button(onClick = onExit) { Text("Exit") }
    }
}
