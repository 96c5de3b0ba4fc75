package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dalteza.ContinueClickHandler
import app.dalteza.SpeechResultLambda
import app.dalteza.TextPlacement
import app.speech.BooleanUpdateContinuation
import app.theme.ColorPalette
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The voice type reveal shared by the speech result and the vocal range result screens: starts
 * the model's reveal, shows the revealed voice type (and, with [showRange], the measured range),
 * lets the user pick another one (the model saves it), and continues with the voice type shown.
 */
@Composable
fun VoiceTypeResult(
    model: SpeechResultViewModel,
    voiceType: VoiceType?,
    animationOff: Boolean,
    modifier: Modifier,
    showRange: Boolean,
    ctaEnabled: Boolean,
    onContinue: (VoiceType) -> Unit,
    onRetry: (() -> Unit)?,
    onBack: () -> Unit,
    onClose: (() -> Unit)?,
) {
    val revealed by model.voiceTypeState.collectAsState()
    val selected by model.selectedVoice.collectAsState()
    val completed by model.completed.collectAsState()
    val choosing by model.showRangeEditor.collectAsState()
    val changeClicked = remember { mutableStateOf(false) }
    // The reveal starts once (BooleanUpdateContinuation); leaving releases its sound (SpeechResultLambda 0).
    LaunchedEffect(model, block = BooleanUpdateContinuation(model, animationOff, null) as suspend CoroutineScope.() -> Unit)
    DisposableEffect(model) { SpeechResultLambda(model, 0).invoke(this) }
    Column(
        modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBack) { Text("Back") }
            if (onClose != null) TextButton(onClick = onClose) { Text("Close") }
        }
        Text("Your voice type", style = MaterialTheme.typography.titleMedium, color = ColorPalette.backgroundSecondaryFont)
        val shown = revealed
        if (shown == null) CircularProgressIndicator(color = ColorPalette.lightSecondary)
        else Text(shown.label, style = MaterialTheme.typography.displaySmall, color = ColorPalette.highlight)
        if (showRange) {
            val range = model.accountManager.singerRange
            Text("Lowest part: ${range.lowestChest.name()}", color = ColorPalette.backgroundPrimaryFont)
            Text("Highest part: ${range.highestChest.name()}", color = ColorPalette.backgroundPrimaryFont)
            range.highestHead?.let { Text("Highest head: ${it.name()}", color = ColorPalette.backgroundPrimaryFont) }
        }
        if (completed) {
            OutlinedButton(onClick = { TextPlacement(model, 11, changeClicked).invoke() }) { Text("Change") }
            if (choosing) {
                VoiceType.values().forEach { type ->
                    val mark = if (type == selected) "✓ " else ""
                    TextButton(onClick = { SpeechResultLambda(model, 2).invoke(type); model.showRangeEditor.value = false }) { Text(mark + type.label) }
                }
            }
        }
        Button(
            onClick = { ContinueClickHandler(model, onContinue, 0).invoke(revealed ?: voiceType ?: model.initialVoice) },
            enabled = completed && ctaEnabled,
            modifier = Modifier.fillMaxWidth()
        ) { Text("Continue") }
        if (onRetry != null) OutlinedButton(onClick = onRetry, Modifier.fillMaxWidth()) { Text("Try again") }
    }
}
