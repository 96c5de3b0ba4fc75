package app.speech

import androidx.compose.animation.AnimatedContent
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
import androidx.compose.animation.AnimatedVisibilityScope
import speechstate.SpeechDetectionStatus
import v.l_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel

/**
 * The speech check's controls under the passage (SpeechDetectionContent's AnimatedVisibility, this its scope): the
 * first commit's content of it, `v.l_2` 5, over the instruction, the panel's status (whether the microphone button
 * takes a take, and, after repeated failed takes ([hintState]), the pointer to the screen's Skip), [isListening] (the
 * listening overlay shows while it is set) and the view model; it shows `speechscreen.SpeechDetectionScreen.content`,
 * whose button starts a take (SpeechDetectionStartAction 0). A take started without the microphone allowed is asked
 * for by the screen ([permissionState], SpeechDetectionContinuation).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AnimatedVisibilityScope.RecordControls(
    permissionState: PermissionState,
    isListening: MutableState<Boolean>,
    hintState: State<*>,
    viewModel: SpeechDetectionViewModel,
) {
    val instruction = viewModel.instructionState.collectAsState()
    val micEnabled = viewModel.micEnabledState.collectAsState().value
    l_2(SpeechDetectionStatus(micEnabled, hintState.value == true), isListening, instruction, viewModel, 5).invoke(this, currentComposer, 0)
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
