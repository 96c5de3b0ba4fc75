package app.screens

import kotlinx.coroutines.CoroutineScope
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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.dalteza.SelectionHighlightCoroutine
import app.dalteza.TextPlacement
import app.init.screenViewModel
import app.speech.SpeechDetectionCloseAction
import app.speech.SpeechDetectionCallback
import app.speech.SpeechDetectionContinuation
import app.speech.SpeechDetectionStartAction
import app.speech.StateCollectContinuation
import com.google.accompanist.permissions.rememberPermissionState
import app.speech.SpeechMode
import app.theme.ColorPalette
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import app.journey.nav.MultiActionLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import app.navigation.NavigationDestination
import app.signin.GoogleAccountAction
import app.signin.SignInContextAction
import app.signin.SignInEmailAction
import app.signin.SignInMode
import app.signin.SignInModeContent
import app.signin.AnimatedContentTransitionLambda
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.currentComposer
import app.signin.SignInViewModelAction
import app.signin.SignInCompletion
import app.signin.SignInModeUpdate
import app.signin.SignInStateUpdate
import app.lazy.ViewActionLambda
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.melnora.simplysingdroid.ui.login.SignInViewModel

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
object CoroutineLaunchers {
    /**
     * The voice type check by speech (speech_detection?detectionOnly&speechResultVariant): the
     * user reads the passage while recording; the model rejects takes that are too short or too
     * quiet with a message, and once it has a voice type, Continue hands it to [onDetected]. [onClose] and
     * [onSkip] leave the check (SpeechDetectionCloseAction; a skip gives the profile's sex its default
     * voice type when none is saved). Bits 0 and 6 of [defaults] mark the modifier and the view model as
     * defaulted.
     */
    @JvmStatic
    fun SpeechResult(
        modifier: Modifier?,
        detectionOnly: Boolean,
        variant: SpeechMode,
        onClose: () -> Unit,
        onSkip: () -> Unit,
        onDetected: (VoiceType) -> Unit,
        viewModel: SpeechDetectionViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-2117470313)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 64 == 0 } ?: screenViewModel<SpeechDetectionViewModel>()
            val status by model.statusState.collectAsState()
            val instruction by model.instructionState.collectAsState()
            val recording by model.isRecordingFlow.collectAsState()
            val micEnabled by model.micEnabledState.collectAsState()
            val showHelp by model.showHelpState.collectAsState()
            val detectedState = model.detectedVoiceTypeState.collectAsState()
            val detected by detectedState
            // Continue hands the detected voice type on (StateCollectContinuation).
            val continueClicked = remember { mutableStateOf(false) }
            LaunchedEffect(continueClicked.value, block = StateCollectContinuation(continueClicked, detectedState, onDetected, null) as suspend CoroutineScope.() -> Unit)
            DisposableEffect(model) { onDispose { if (model.isRecordingFlow.value) SpeechDetectionStartAction(model, 2).invoke(); model.player?.release() } }
            // A take started while the microphone is not allowed asks for it (SpeechDetectionContinuation);
            // the answer is logged (SpeechDetectionCallback 1).
            val permission = rememberPermissionState(android.Manifest.permission.RECORD_AUDIO) { SpeechDetectionCallback(model, 1).invoke(it) }
            val listening = model.isRecordingFlow.collectAsState()
            LaunchedEffect(listening.value, block = SpeechDetectionContinuation(permission, model, listening, null) as suspend CoroutineScope.() -> Unit)
            Column(
                (modifier.takeIf { defaults and 1 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary)
                    .padding(24.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = SpeechDetectionCloseAction(model, onClose, 0)) { Text("Close") }
                    TextButton(onClick = SpeechDetectionCloseAction(model, onSkip, 1)) { Text("Skip") }
                }
                if (status.text.isNotBlank()) {
                    Text(status.text, style = MaterialTheme.typography.headlineSmall,
                        color = if (status.highlighted) ColorPalette.highlight else ColorPalette.backgroundPrimaryFont)
                }
                model.melody.lyrics?.let { Text(it, style = MaterialTheme.typography.bodyLarge, color = ColorPalette.backgroundPrimaryFont) }
                Text(model.reference.labelText, style = MaterialTheme.typography.bodySmall, color = ColorPalette.backgroundSecondaryFont)
                if (instruction.isNotBlank()) Text(instruction, color = ColorPalette.backgroundSecondaryFont)
                // A take that gave a voice type shows it with Continue; others leave a message and may be retaken.
                detected?.let {
                    Text(it.label, style = MaterialTheme.typography.titleLarge, color = ColorPalette.highlight)
                    Button(onClick = { continueClicked.value = true }, Modifier.fillMaxWidth()) { Text("Continue") }
                } ?: Button(
                    onClick = { SpeechDetectionStartAction(model, if (recording) 1 else 0).invoke() },
                    enabled = micEnabled,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(if (recording) "Stop recording" else "Start recording") }
                // After repeated failed takes the way out is offered in full.
                if (showHelp) Button(onClick = SpeechDetectionCloseAction(model, onSkip, 1), Modifier.fillMaxWidth()) { Text("Skip") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            SpeechResult(modifier, detectionOnly, variant, onClose, onSkip, onDetected, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The voice type with the measured range (essence_vocal_range_result), or the current voice
     * type that the range test starts from (essence_current_voice_type, [currentVoiceType] true):
     * reveals it, lets the user change it, and continues with it through [onContinue];
     * [onRetake] runs the range test again. Bits 2 and 9 of [defaults] mark the modifier and the
     * view model as defaulted.
     */
    @JvmStatic
    fun ResultScreen(
        voiceType: VoiceType?,
        animationOff: Boolean,
        modifier: Modifier?,
        currentVoiceType: Boolean,
        variant: SpeechMode,
        onContinue: (VoiceType) -> Unit,
        onRetake: () -> Unit,
        onBack: () -> Unit,
        onClose: () -> Unit,
        viewModel: SpeechResultViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1236079650)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 512 == 0 } ?: screenViewModel<SpeechResultViewModel>()
            VoiceTypeResult(
                model, voiceType, animationOff, modifier.takeIf { defaults and 4 == 0 } ?: Modifier,
                showRange = !currentVoiceType, ctaEnabled = true, onContinue = onContinue,
                onRetry = if (currentVoiceType) null else onRetake, onBack = onBack, onClose = onClose,
            )
        }
        @Suppress("UNCHECKED_CAST")
        restartComposer.endRestartGroup()?.updateScope(app.render.ScreenLambda(
            voiceType, animationOff, modifier, currentVoiceType, variant, onContinue as (Any?) -> Unit, onRetake, onBack,
            onClose, viewModel, changed, defaults
        ))
    }

    /**
     * The highest chest note (essence_high_chest_pitch/...): three shouts of 'Hey' as loud as the
     * user can; once the model has the note, Continue saves the measured range, the voice type it
     * gives and the habitual pitch (TextPlacement 0) and runs [onContinue]. Bits 7 and 8 of [defaults] mark the modifier and the view model as defaulted.
     */
    @JvmStatic
    fun HeadPitch(
        habitualPitch: Int,
        lowChestPitch: Int,
        highHeadPitch: Int,
        averageVolume: Float,
        onContinue: () -> Unit,
        onBack: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier?,
        viewModel: DalteZaHeyViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-913338012)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 256 == 0 } ?: screenViewModel<DalteZaHeyViewModel>()
            val countState = model.detectionCountFlow.collectAsState()
            val count by countState
            // Each shout heard fills its mark (SelectionHighlightCoroutine).
            LaunchedEffect(count, block = SelectionHighlightCoroutine(countState, model.shoutMarks, null) as suspend CoroutineScope.() -> Unit)
            val volume by model.volumeFlow.collectAsState()
            VocalRangeExercise(
                model, modifier.takeIf { defaults and 128 == 0 } ?: Modifier, onBack, onClose,
                onContinue = { TextPlacement(model, 0, onContinue).invoke() }
            ) {
                Text("Hey! ${count + 1} of 3", style = MaterialTheme.typography.titleLarge, color = ColorPalette.highlight)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    model.shoutMarks.forEach { LinearProgressIndicator(progress = { it }, modifier = Modifier.weight(1f), color = ColorPalette.highlight) }
                }
                LinearProgressIndicator(progress = { volume.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth(), color = ColorPalette.lightSecondary)
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            HeadPitch(
                habitualPitch, lowChestPitch, highHeadPitch, averageVolume, onContinue, onBack, onClose, modifier,
                viewModel, c, changed or 1, defaults
            )
        }
    }

    /**
     * Sign in or sign up (SignInViewModel): an e-mail asks for a code, the code signs in; Google and
     * Facebook through the view model; SKIP signs in anonymously, or CANCEL ([onCancel],
     * NavGraphRegistrar 15) when [cancelInsteadOfSkip]. Back from the code goes back to the e-mail,
     * otherwise [onBack] (NavGraphRegistrar 16). The view model's navigation events go to
     * [onNavigate] (EssenceFlowRoute 2, which takes a NavigationDestination); [onSignedIn] is told
     * once a member's sign-in starts loading. [signUp] and [selectedPurchaseSku] reach the view
     * model through the entry's arguments. Bits 0 and 8 of [defaults] mark the modifier and the view
     * model as left to their defaults.
     */
    @JvmStatic
    fun SubscriptionScreen(
        modifier: Modifier?,
        signUp: Boolean,
        cancelInsteadOfSkip: Boolean,
        selectedPurchaseSku: String?,
        onCancel: () -> Unit,
        onBack: () -> Unit,
        onSignedIn: () -> Unit,
        onNavigate: Function2<NavigationDestination, Any?, Any?>,
        viewModel: SignInViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-111576515)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 256 == 0 } ?: screenViewModel<SignInViewModel>()
            val context = LocalContext.current
            val mode by model.authMode.collectAsState()
            val email by model.email.collectAsState()
            val errorTitle by model.errorTitle.collectAsState()
            val errorMessage by model.errorMessage.collectAsState()
            val isSubmitting by model.isSubmitting.collectAsState()
            val isLoading by model.isLoading.collectAsState()
            val loading = model.isLoading.collectAsState()
            val navigationEvent = model.navigationEvent.collectAsState()
            val verifying = model.isVerifying.collectAsState()
            val emailState = rememberSaveable { mutableStateOf(email) }
            val codeState = rememberSaveable { mutableStateOf("") }
            val passwordState = rememberSaveable { mutableStateOf("") }
            // The address the code was asked for, which the form shows again after BACK.
            LaunchedEffect(email) { if (email.isNotEmpty()) emailState.value = email }
            // The first commit's coroutine bodies of the screen: the sign-up flag to the mode, a
            // navigation event on to onNavigate (then cleared), and onSignedIn once a member's
            // sign-in starts loading.
            LaunchedEffect(signUp) { (SignInModeUpdate(model, signUp, null) as suspend CoroutineScope.() -> Unit)(this) }
            LaunchedEffect(navigationEvent.value) {
                @Suppress("UNCHECKED_CAST")
                (SignInStateUpdate(navigationEvent, onNavigate as (NavigationDestination, Boolean) -> Unit, model, verifying, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            LaunchedEffect(isLoading) { (SignInCompletion(loading, null, onSignedIn) as suspend CoroutineScope.() -> Unit)(this) }
            Column(
                (modifier.takeIf { defaults and 1 == 0 } ?: Modifier).fillMaxSize()
                    .background(ColorPalette.backgroundPrimary).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first commit's forms of the two modes and the code's entry (SignInModeContent, each logged by
                // SessionComponents.TrackedScreen), faded from one to the other.
                @Suppress("UNCHECKED_CAST")
                AnimatedContent(mode, transitionSpec = AnimatedContentTransitionLambda as AnimatedContentTransitionScope<SignInMode>.() -> ContentTransform) { shown ->
                    SignInModeContent(model, Modifier, !cancelInsteadOfSkip, 0, emailState, passwordState, "skip", onCancel, context,
                        codeState, true, onCancel).invoke(this, shown, currentComposer, 0)
                }
                if (mode != SignInMode.VERIFY_CODE) {
                    if (cancelInsteadOfSkip) {
                        TextButton({ model.trackButton("cancel", "sign_in"); onCancel() }) { Text("CANCEL") }
                    } else if (mode == SignInMode.SIGN_IN) {
                        TextButton({ model.trackButton("skip", "sign_in"); model.signInAnonymously() }, enabled = !isSubmitting) {
                            Text("SKIP")
                        }
                    }
                    TextButton({ model.trackButton("back", "sign_in"); onBack() }) { Text("BACK") }
                }
                if (isSubmitting || isLoading) CircularProgressIndicator(color = ColorPalette.lightSecondary)
                // The view model's error, shown in place until OK clears it.
                errorTitle?.let { title ->
                    Text(title, style = MaterialTheme.typography.titleMedium, color = ColorPalette.redSecondary)
                    errorMessage?.let { Text(it) }
                    TextButton(SignInViewModelAction(model, 0)) { Text("OK") }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            SubscriptionScreen(
                modifier, signUp, cancelInsteadOfSkip, selectedPurchaseSku, onCancel, onBack, onSignedIn, onNavigate,
                viewModel, c, changed or 1, defaults
            )
        }
    }
}

