/*
 * Draws a plain recording panel with no state of its own: one column on the palette's dark
 * secondary colour, its three children centred vertically and horizontally and spaced 24 dp apart,
 * with the stop button's click passed straight to the caller.
 */
package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** Covers the speech check while a take is recorded; its button ends the take through [onStop]. */
@Composable
fun ListeningOverlay(modifier: Modifier, onStop: () -> Unit) {
    // The caller's modifier comes first, so its size and placement set the coloured area, and the
    // 24 dp padding then sits inside that background.
    Column(
        modifier.background(ColorPalette.darkSecondary).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Listening…", style = MaterialTheme.typography.headlineSmall, color = ColorPalette.highlight)
        Text("Read the passage in your natural voice", color = ColorPalette.backgroundPrimaryFont)
        Button(onClick = onStop) { Text("Stop recording") }
    }
}
