package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import androidx.compose.ui.unit.dp

// The pieces of the playlist body (app.compose.content.ScreenContent 1).

/** The playlist's title and, while it holds songs, Play ([onPlay]). */
@Composable
fun PlaylistHeader(songs: List<*>, onPlay: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Playlist", style = MaterialTheme.typography.titleMedium, color = ColorPalette.backgroundPrimaryFont)
        if (songs.isNotEmpty()) Button(onClick = { onPlay() }) { Text("Play") }
    }
}

/** Shown over the list while the playlist is empty. */
@Composable
fun EmptyPlaylistMessage() = Text("No songs in your playlist", color = ColorPalette.backgroundPrimaryFont)
