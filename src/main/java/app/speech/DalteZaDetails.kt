package app.speech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.common.PitchComponents
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dalteza.SpeechResultLambda
import app.theme.ColorPalette
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel

/**
 * The lower part of the range result (SpeechRangeContent): with [picking] (after CHANGE) the voice
 * types to choose from, [selected] marked, a pick saved by the model (SpeechResultLambda 2);
 * otherwise the measured range (unless [isCompact], the current voice type the test starts from),
 * Continue with [voiceType] once revealed ([progressState] above 0) through [onSelect], and, with
 * the range, Try again ([onClick]). [mode], [isLandscape], [index] and [changeHandler] are the
 * caller's, for a layout that does not use them.
 */
@Composable
fun DalteZaDetails(
    picking: Boolean,
    voiceType: VoiceType,
    selected: VoiceType,
    mode: SpeechMode,
    isCompact: Boolean,
    isLandscape: Boolean,
    index: Int,
    viewModel: SpeechResultViewModel,
    progressState: State<Float>,
    changeHandler: MutableState<Boolean>,
    onClick: () -> Unit,
    onSelect: (VoiceType) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (picking) {
            VoiceType.values().forEach { type ->
                PitchComponents.CoroutineLaunchers(
                    type, mode, 18f, type != selected, { SpeechResultLambda(viewModel, 2).invoke(it) },
                    { viewModel.showRangeEditor.value = false }, currentComposer, 0, 0
                )
            }
        } else {
            if (!isCompact) {
                val range = viewModel.accountManager.singerRange
                Text("Lowest part: ${range.lowestChest.name()}", color = ColorPalette.backgroundPrimaryFont)
                Text("Highest part: ${range.highestChest.name()}", color = ColorPalette.backgroundPrimaryFont)
                range.highestHead?.let { Text("Highest head: ${it.name()}", color = ColorPalette.backgroundPrimaryFont) }
            }
            Button(onClick = { onSelect(voiceType) }, enabled = progressState.value > 0f, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
            if (!isCompact) OutlinedButton(onClick = onClick, Modifier.fillMaxWidth()) { Text("Try again") }
        }
    }
}
