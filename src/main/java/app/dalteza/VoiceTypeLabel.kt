package app.dalteza

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import audio.pitch.VoiceType

/**
 * The voice type of the range result (app/speech/SpeechRangeContent), large; [scaleState] holds its
 * scale (a Number, 1 at rest), as LabelComposable's label reads it.
 */
@Composable
fun VoiceTypeLabel(voiceType: VoiceType, scaleState: State<*>) {
    val scale = (scaleState.value as? Number)?.toFloat() ?: 1f
    Text(voiceType.label, color = ColorPalette.highlight, fontSize = (56 * scale).sp, fontWeight = FontWeight.Bold)
}
