/*
 * Renders the video screen as one full-size Box that shows one of three states, checked in order:
 * a centred spinner while loading, an error message when an error pair exists, and otherwise the
 * video with its controls. The controls get PlaybackActionCallback and SkipActionCallback objects
 * whose integer codes pick the action. 0, 1 and 2 give pause, play and restart, and give exit,
 * skip and continue, which wrap onBackClick, onSkipClick and onNextClick. Loading takes
 * precedence, so an error stays hidden while isLoading is true.
 */
package app.ui.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import components.ErrorMessage
import components.VideoSurface
import controls.PlaybackControls
import dimens.scaledSp
import theme.SkipTextColor

@Composable
fun VideoScreenContent(
    isLoading: Boolean,
    errorMessage: Pair<String, String>?,
    hasPlayer: Boolean,
    showSkipButton: Boolean,
    onSkipClick: Function0<Unit>,
    onNextClick: Function0<Unit>,
    onBackClick: Function0<Unit>,
    viewModel: VideoViewModel,
    fileName: String,
    screenName: String,
    isReady: Boolean,
    isPaused: Boolean,
    isPlaying: Boolean,
    isMuted: Boolean,
    isFullscreen: Boolean,
    isSkipVisible: Boolean,
    isReplayVisible: Boolean,
    modifier: Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        when {
            isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // Dismissing the error calls onBackClick directly, without the "exit" event that
            // SkipActionCallback logs.
            errorMessage != null -> ErrorMessage(
                title = errorMessage.first,
                message = errorMessage.second,
                onDismiss = { onBackClick() }
            )
            else -> {
                // The surface is added only when hasPlayer is true, yet the controls below are
                // composed either way. The surface gets the caller's modifier, not a fresh
                // Modifier.
                if (hasPlayer) {
                    VideoSurface(viewModel.videoPlayer, modifier.fillMaxSize(), true)
                }
                
                // Controls show only when ready and fullscreen; for example, isReady true with
                // isFullscreen false hides them.
                val shouldShowControls = isReady && isFullscreen
                // New callback objects are built on every recomposition. Code 2 falls to each
                // class's else branch, which is restart or continue.
                PlaybackControls(
                    isPaused = isPaused,
                    isPlaying = isPlaying,
                    modifier = Modifier.fillMaxSize(),
                    onPause = PlaybackActionCallback(viewModel, screenName, fileName, 0),
                    onPlay = PlaybackActionCallback(viewModel, screenName, fileName, 1),
                    onRestart = PlaybackActionCallback(viewModel, screenName, fileName, 2),
                    onExit = SkipActionCallback(viewModel, screenName, fileName, onBackClick, 0),
                    onSkip = SkipActionCallback(viewModel, screenName, fileName, onSkipClick, 1),
                    onContinue = SkipActionCallback(viewModel, screenName, fileName, onNextClick, 2),
                    isMuted = isMuted,
                    showControls = shouldShowControls,
                    onToggleControls = { viewModel.toggleControls() },
                    isSkipVisible = isSkipVisible,
                    isReplayVisible = isReplayVisible
                )
                
                // This overlay's click calls onSkipClick directly, the same handler skip uses,
                // and logs no event.
                if (showSkipButton) {
                    // Text-only "Skip" button overlaid on the video
                    Text(
                        text = "Skip",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(16.dp)
                            .clickable { onSkipClick() },
                        style = TextStyle(color = SkipTextColor, fontSize = scaledSp(24))
                    )
                }
            }
        }
    }
}
