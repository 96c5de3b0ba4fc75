package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/** A text size in sp, as the speech check (app/speech/SpeechDetectionContent) asks for it. */
fun textSize(size: Int): TextUnit = size.sp

/** The speech check's status line; a [highlighted] one is in the accent colour. Blank shows nothing. */
@Composable
fun StatusMessageText(text: String, highlighted: Boolean, modifier: Modifier) {
    if (text.isNotBlank()) {
        Text(
            text, modifier, style = MaterialTheme.typography.headlineSmall,
            color = if (highlighted) ColorPalette.highlight else ColorPalette.backgroundPrimaryFont
        )
    }
}
