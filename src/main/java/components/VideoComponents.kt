package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.theme.ColorPalette
import app.ui.video.PlayerViewFactory

/** A video that can't be had: its title and message, and Back ([onDismiss]). */
@Composable
fun ErrorMessage(title: String, message: String, onDismiss: () -> Unit) {
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
        Text(message, color = ColorPalette.backgroundSecondaryFont, modifier = Modifier.padding(vertical = 12.dp))
        Button(onClick = onDismiss) { Text("Back") }
    }
}

/**
 * The player's picture: media3's PlayerView made by PlayerViewFactory 0 (no controller, zoomed); when the
 * surface leaves, PlayerViewFactory 1's DisposeHandler releases the player. The screen stays on while the
 * picture shows.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VideoSurface(player: ExoPlayer?, modifier: Modifier, keepScreenOn: Boolean) {
    if (player == null) return
    // The looping player with a content slot (SessionComponents.VideoPlayerComposableV2), here neither started nor
    // looped by it (the video's view model drives the player) and with nothing over the picture.
    app.ui.components.SessionComponents.VideoPlayerComposableV2(
        player, modifier, false, false, { _: androidx.compose.runtime.Composer, _: Int -> }, androidx.compose.runtime.currentComposer, 0, 0,
    )
}

/** The skip of a video, shown while [isSkipVisible]. */
@Composable
fun AnimatedVisibilityScope.AnimatedSkip(isSkipVisible: Boolean, onSkip: () -> Unit) {
    if (isSkipVisible) TextButton(onClick = onSkip) { Text("Skip", color = ColorPalette.backgroundPrimaryFont) }
}
