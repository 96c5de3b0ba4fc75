package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.common.PitchComponents
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.speech.SpeechMode
import app.theme.ColorPalette
import audio.pitch.VoiceType

// The parts of the speech result that the first commit's SpeechResultContent (app/speech) calls.

/**
 * The voice type found by speech ([voicePart], null while it is being revealed), faded in by
 * [weight] (0 to 1) and dimmed unless [selected]. Once [enabled], Change offers the other voice
 * types and Continue the one shown; both go to [onChange] with the voice type taken. Try again runs
 * [onClick]. [style] is the result's variant.
 */
@Composable
fun VocalPart(
    voicePart: VoiceType?,
    style: SpeechMode,
    weight: Float,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onChange: (VoiceType) -> Unit,
) {
    var picking by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Your voice type", style = MaterialTheme.typography.titleMedium, color = ColorPalette.backgroundSecondaryFont)
        if (voicePart == null) CircularProgressIndicator(color = ColorPalette.lightSecondary)
        else Text(
            voicePart.label, Modifier.alpha(if (selected) weight.coerceIn(0.3f, 1f) else 0.3f),
            style = MaterialTheme.typography.displaySmall, color = ColorPalette.highlight
        )
        // Its range picture (ComposeLambdaSwitch 24, the speech's singleton TextStyleDefaults.DEFAULT_STYLE).
        if (voicePart != null) androidx.compose.foundation.layout.Box(Modifier.size(16.dp, 80.dp)) { app.speech.TextStyleDefaults.DEFAULT_STYLE.invoke(voicePart, currentComposer, 0) }
        if (enabled) {
            OutlinedButton(onClick = { picking = !picking }) { Text("Change") }
            if (picking) {
                VoiceType.values().forEach { type ->
                    PitchComponents.CoroutineLaunchers(type, style, 18f, type != voicePart, onChange, { picking = false }, currentComposer, 0, 0)
                }
            }
        }
        Button(onClick = { voicePart?.let(onChange) }, enabled = enabled && voicePart != null, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
        OutlinedButton(onClick = onClick, Modifier.fillMaxWidth()) { Text("Try again") }
    }
}

/** The speech check's heading of the voice type to check for, [partToCheck], with Skip ([onSkip]). */
@Composable
fun SectionTitle(partToCheck: VoiceType, onSkip: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Let's check if you are a ${partToCheck.label}", style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
        TextButton(onClick = onSkip) { Text("Skip") }
    }
}
