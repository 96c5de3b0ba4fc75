package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import android.Manifest
import app.dalteza.CompletionButtonsCoroutine
import app.dalteza.SingingExerciseViewModel
import app.dalteza.StateGatedCoroutine
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import app.theme.ColorPalette
import exercise.ExerciseState

/**
 * The body shared by the vocal range steps (habitual pitch, low chest, high head, high chest): the
 * model's instruction and status, the step's own [content], a button that starts and ends a take
 * through the model, its troubleshooting message, and Continue once the model has a result.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun VocalRangeExercise(
    model: SingingExerciseViewModel,
    modifier: Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onContinue: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val instruction by model.currentInstructionTextState.collectAsState()
    val status by model.statusTextState.collectAsState()
    val micActive by model.isMicActiveState.collectAsState()
    val detecting by model.isDetecting.collectAsState()
    val ready by model.isReadyState.collectAsState()
    val dialog by model.errorDialogState.collectAsState()
    // A take started while the microphone is not allowed asks for it (StateGatedCoroutine).
    val permission = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    val listening = model.isDetecting.collectAsState()
    LaunchedEffect(listening.value, block = StateGatedCoroutine(permission, model, listening, null) as suspend CoroutineScope.() -> Unit)
    // Continue appearing plays the completion sound and is logged (CompletionButtonsCoroutine).
    if (ready) LaunchedEffect(model, block = CompletionButtonsCoroutine(model, null) as suspend CoroutineScope.() -> Unit)
    // The instructions play once when the step opens; the take is never left running.
    LaunchedEffect(model) { if (model.state == ExerciseState.Initial) model.setState(ExerciseState.Initial) }
    DisposableEffect(model) {
        onDispose {
            if (model.isDetecting.value) model.finishTake()
            model.exoPlayer?.release()
            model.onExerciseEnd()
        }
    }
    Column(
        modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBack) { Text("Back") }
            TextButton(onClick = onClose) { Text("Close") }
        }
        when (val text = instruction) {
            is AnnotatedString -> Text(text, style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
            null -> {}
            else -> Text(text.toString(), style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
        }
        if (status.isNotBlank()) Text(status, color = ColorPalette.backgroundSecondaryFont)
        content()
        dialog?.let { message ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(message.header, style = MaterialTheme.typography.titleMedium)
                    Text(message.message)
                    Button(onClick = { model.errorDialog.value = null }) { Text("Try again") }
                }
            }
        }
        if (ready) {
            Button(onClick = onContinue, Modifier.fillMaxWidth()) { Text("Continue") }
        } else {
            Button(
                onClick = { if (detecting) model.finishTake() else model.startDetection() },
                enabled = micActive && dialog == null,
                modifier = Modifier.fillMaxWidth()
            ) { Text(if (detecting) "Stop recording" else "Start recording") }
        }
    }
}
