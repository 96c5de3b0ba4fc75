package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.melody.ui.ContentFrameLambda

/** Parts of the song screen (app/screens/SongScreenComposables). */
object ScreenComposables {
    /**
     * The song's playback controls: Play or Pause ([playing]) to [onPlayPause] and Restart to
     * [onProgressChange] while [showControls], and Exit to [onPartSelected]; all pressable while
     * [enabled]. [selectedIndex], [position] and [medium] are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ContentBlock(
        selectedIndex: Int, onProgressChange: () -> Unit, position: Int, onPlayPause: () -> Unit, onPartSelected: () -> Unit,
        playing: Boolean, medium: Boolean, modifier: Modifier, showControls: Boolean, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1466920722)
        restartComposer.render {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (showControls) {
                    Button(onClick = onPlayPause, enabled = enabled) { Text(if (playing) "Pause" else "Play") }
                    Button(onClick = onProgressChange, enabled = enabled) { Text("Restart") }
                }
                Button(onClick = onPartSelected, enabled = enabled) { Text("Exit") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ContentFrameLambda(
            selectedIndex, onProgressChange, position, onPlayPause, onPartSelected, playing, medium, modifier, showControls,
            enabled, changed, defaults
        ))
    }

    /**
     * In place of the playback controls while the song hasn't loaded: Exit to [onBackClick].
     * [onRetryClick] is not read. Bit 2 of [defaults]: modifier.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FallbackBlock(onRetryClick: () -> Unit, onBackClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1153187604)
        restartComposer.render {
            Row(modifier.takeIf { defaults and 4 == 0 } ?: Modifier) { Button(onClick = onBackClick) { Text("Exit") } }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ -> FallbackBlock(onRetryClick, onBackClick, modifier, c, changed or 1, defaults) }
    }
}
