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
import androidx.activity.compose.BackHandler
import app.dalteza.ResultScreenContent
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.render
import app.dalteza.DalteZaContent
import app.dalteza.DalteZaHeyContent
import app.dalteza.DalteZaHummContent
import app.dalteza.DalteZaHummSubmit
import app.dalteza.DrawBehindText
import app.dalteza.SelectionHighlightCoroutine
import app.dalteza.TextPlacement
import app.init.screenViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ui.common.PitchComponents
import designsystem.StepIndex
import app.dalteza.DalteZaPitchContent
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.common.ComposeUtils
import app.session.SessionComponents
import cards.SpeechCheckCard
import app.talbevan.ui.CardVariant
import designsystem.StyledText as DesignStyledText
import shared.StyledText as StepHeading

/**
 * The body shared by the vocal range steps (habitual pitch, low chest, high head, high chest): the
 * model's instruction and status, the step's own [content], a button that starts and ends a take
 * through the model, its troubleshooting message, and Retry and Next once the model has a result, in
 * the first commit's layout (ResultScreenContent). The system back runs [onBack].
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
    val dialogState = model.errorDialogState.collectAsState()
    val dialog by dialogState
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
    // The first commit's layout of the step (ResultScreenContent): its title and close, the four
    // steps with this one's checkmark once it has a result (which marks it Done), the instruction,
    // the step's own content with the take's button, and Retry and Next once there is a result.
    val micError = model.initializationFailed.collectAsState()
    val skipVisible by model.skipLevelsState.collectAsState()
    val stepIndex = remember(model) { mutableStateOf(
        when (model) { is DalteZaHabitualPitchViewModel -> 0; is DalteZaHummmViewModel -> 1; is DalteZaWoohooViewModel -> 2; else -> 3 }
    ) }
    val readyState = model.isReadyState.collectAsState()
    val title = remember { mutableStateOf(AnnotatedString("")) }.apply {
        value = (instruction as? AnnotatedString) ?: AnnotatedString(instruction?.toString() ?: "")
    }
    val showContent = remember { mutableStateOf(true) }
    BackHandler(onBack = onBack)
    ResultScreenContent(
        modifier, micError, { model.initializationFailed.value = false }, skipVisible, onContinue, stepIndex, readyState,
        title, showContent,
        {
            StepIndex(stepIndex.value, currentComposer, 0)
            if (status.isNotBlank()) DesignStyledText(status, 0, null, currentComposer, 0, 4)
            content()
            // The step's troubleshooting message (its picture, the shouts' or the woo-hoo's, and Try again), the first
            // commit's ComposeLambda 1.
            androidx.compose.animation.AnimatedVisibility(dialog != null) {
                app.ui.lambdas.ComposeLambda(dialogState, model, model.getScreenName(), 1)(this, currentComposer, 0)
            }
            if (!ready) {
                SessionComponents.SwitchableSized(8f, 0, 0, currentComposer, Modifier)
                // A press starts a take (the step's own start, then TextPlacement 1, which clears [pressed]); the next ends it.
                val pressed = remember { mutableStateOf(false) }
                Button(
                    onClick = { if (detecting) model.finishTake() else { pressed.value = true; model.onExerciseStart(); TextPlacement(model, 1, pressed).invoke() } },
                    enabled = micActive && dialog == null,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(if (detecting) "Stop recording" else "Start recording") }
            }
        },
        readyState, model, model.getScreenName(), onClose
    )
}

/**
 * The highest chest note (essence_high_chest_pitch/...): three shouts of 'Hey' as loud as the
 * user can, each mark lit as its shout is heard (DrawBehindText); once the model has the note,
 * Continue saves the measured range, the voice type it gives and the habitual pitch (TextPlacement
 * 0) and runs [onContinue]. Bits 7 and 8 of [defaults] mark the modifier and the view model as
 * defaulted; DalteZaHeyContent restarts it.
 */
@Suppress("UNCHECKED_CAST")
fun DalteZaHeyScreen(
    habitualPitch: Int,
    lowChestPitch: Int,
    highHeadPitch: Int,
    averageVolume: Float,
    onContinue: Function0<*>,
    onBack: Function0<*>,
    onClose: Function0<*>,
    modifier: Modifier?,
    viewModel: DalteZaHeyViewModel?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer!!.startRestartGroup(-913338012)
    var model = viewModel
    restartComposer.render {
        val screenModel = viewModel.takeIf { defaults and 256 == 0 } ?: screenViewModel<DalteZaHeyViewModel>()
        model = screenModel
        val countState = screenModel.detectionCountFlow.collectAsState()
        val count by countState
        // Each shout heard fills its mark (SelectionHighlightCoroutine).
        LaunchedEffect(count, block = SelectionHighlightCoroutine(countState, screenModel.shoutMarks, null) as suspend CoroutineScope.() -> Unit)
        val volume by screenModel.volumeFlow.collectAsState()
        val status by screenModel.statusTextState.collectAsState()
        VocalRangeExercise(
            screenModel, modifier.takeIf { defaults and 128 == 0 } ?: Modifier, { onBack() }, { onClose() },
            onContinue = { TextPlacement(screenModel, 0, onContinue).invoke() }
        ) {
            StepHeading("Hey! ${count + 1} of 3", 22f, Modifier, ColorPalette.backgroundPrimaryFont, Color.Transparent, ColorPalette.highlight, currentComposer, 0, 0)
            Row(Modifier.fillMaxWidth()) {
                screenModel.shoutMarks.forEachIndexed { index, it ->
                    if (index > 0) ComposeUtils._switchableSized(8f, 0, 0, currentComposer, Modifier)
                    Canvas(Modifier.weight(1f).height(40.dp), onDraw = DrawBehindText(ColorPalette.darkSecondary, it, ColorPalette.backgroundSecondaryFont))
                }
            }
            PitchComponents.PitchLevelBar(ColorPalette.darkSecondary, 2f, ColorPalette.backgroundSecondaryFont, currentComposer, 0, 0)
            PitchComponents.OutlinedActionCard(Icons.Filled.Face, volume, ColorPalette.highlight, ColorPalette.lightSecondary, Modifier, currentComposer, 0, 0)
            // The shouts' meter (DalteZaPitchContent): a bar for each shout's loudness, the ship growing with the
            // loudness heard now, red while the step shows a message.
            val volumeState = screenModel.volumeFlow.collectAsState()
            val messageState = remember { mutableStateOf<CharSequence>("") }.apply { value = status }
            val levelStates = remember(screenModel) {
                ArrayList<State<*>>(screenModel.shoutMarks.indices.map { index -> derivedStateOf { screenModel.shoutMarks[index] } })
            }
            DalteZaPitchContent(Modifier.fillMaxWidth(), volumeState, messageState, screenModel.shoutMarks, levelStates)
                .invoke(this, currentComposer, 0)
        }
    }
    restartComposer.endRestartGroup()?.updateScope(
        DalteZaHeyContent(
            habitualPitch, lowChestPitch, highHeadPitch, averageVolume, onContinue, onBack, onClose, modifier ?: Modifier,
            model ?: return, changed, defaults
        )
    )
}

/**
 * The lowest chest note (essence_low_chest_pitch/...): the user hums the lowest note they can
 * while the model fills its progress (DalteZaContent 1); [onContinue] gets the habitual pitch, the
 * detected pitch and the habitual volume. Bits 5 and 6 of [defaults] mark the modifier and the view
 * model as defaulted; DalteZaHummContent restarts it.
 */
@Suppress("UNCHECKED_CAST")
fun DalteZaHummScreen(
    habitualPitch: Int,
    averageVolume: Float,
    onContinue: Function3<Int, Int?, Float, Unit>,
    onBack: Function0<*>,
    onClose: Function0<*>,
    modifier: Modifier?,
    viewModel: DalteZaHummmViewModel?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer!!.startRestartGroup(1790355871)
    var model = viewModel
    restartComposer.render {
        val screenModel = viewModel.takeIf { defaults and 64 == 0 } ?: screenViewModel<DalteZaHummmViewModel>()
        model = screenModel
        val progress = screenModel.progressFlow.collectAsState().value
        val status = screenModel.statusTextState.collectAsState().value
        // DalteZaHummSubmit is typed with the Java function interfaces, hence the cast.
        val submit = DalteZaHummSubmit(onContinue as kotlin.jvm.functions.Function3<Int, Int?, Float, Unit>, habitualPitch, screenModel, averageVolume)
        val progressState = remember { mutableStateOf<Any>(0f) }.apply { value = progress }
        val statusState = remember { mutableStateOf<Any>("") }.apply { value = status }
        VocalRangeExercise(
            screenModel, modifier.takeIf { defaults and 32 == 0 } ?: Modifier, { onBack() }, { onClose() }, { submit.invoke() }
        ) {
            DalteZaContent(Modifier.fillMaxWidth(), progressState, statusState, 1).invoke(this)
        }
    }
    restartComposer.endRestartGroup()?.updateScope(
        DalteZaHummContent(
            habitualPitch, averageVolume, onContinue, onBack, onClose, modifier ?: Modifier, model ?: return, changed, defaults
        )
    )
}
