package app.speech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.panels.micPermissionPanel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel

/**
 * The speech check's controls under the passage (SpeechDetectionContent): the instruction or the
 * last take's message, the button that starts a take (SpeechDetectionStartAction 0; the overlay of
 * [isListening] then shows until the take ends) and, after repeated failed takes ([hintState]), a
 * pointer to the screen's Skip. A take started without the microphone allowed is asked
 * for by the screen ([permissionState], SpeechDetectionContinuation).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RecordControls(
    permissionState: PermissionState,
    isListening: MutableState<Boolean>,
    hintState: State<*>,
    viewModel: SpeechDetectionViewModel,
) {
    val instruction = viewModel.instructionState.collectAsState().value
    val micEnabled = viewModel.micEnabledState.collectAsState().value
    // The panel (app.panels.micPermissionPanel): the instruction, the button that starts a take (SpeechDetectionStartAction 0;
    // the overlay of isListening then shows until the take ends) and, after repeated failed takes, the pointer to Skip.
    micPermissionPanel(
        instruction, permissionState, {
            SpeechDetectionStartAction(viewModel, 0).invoke()
            isListening.value = true
        }, {}, {}, {}, {}, {}, Modifier.fillMaxWidth(), 16f, null, null, micEnabled, hintState.value == true, isListening.value,
        currentComposer, 0, 0, 0,
    )
}

/**
 * The result of a take that gave a voice type, shown once its animation has played: the voice
 * type and Continue, which runs [onContinueClick] (the screen hands the voice type on).
 */
@Composable
fun ContinueButton(continueClicked: State<*>, viewModel: SpeechDetectionViewModel, onContinueClick: () -> Unit) {
    val voiceType = viewModel.detectedVoiceTypeState.collectAsState().value
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        voiceType?.let { Text(it.label, style = MaterialTheme.typography.titleLarge, color = ColorPalette.highlight) }
        Button(onClick = onContinueClick, enabled = continueClicked.value != true, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
    }
}
