package app.screens

import cards.LabelText
import app.talbevan.ui.LabelStyle
import androidx.compose.ui.graphics.Color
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
import androidx.compose.runtime.DisposableEffectResult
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
import app.speech.SpeechLifecycleHandler
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.speech.SpeechDetectionContinuation
import app.speech.SpeechDetectionStartAction
import app.speech.StateCollectContinuation
import app.speech.ProgressCompleteContinuation
import app.speech.SpeechDetectionContent
import app.speech.SpeechRangeContent
import app.speech.BooleanUpdateContinuation
import app.dalteza.ContinueClickHandler
import app.dalteza.SpeechResultLambda
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.derivedStateOf
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melnora.simplysingdroid.R
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import androidx.lifecycle.compose.currentStateAsState
import app.speech.LifecycleCheckContinuation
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
     * A screen backed by [viewModel] over its [content] slot: the content fills the screen (the playlist
     * hosts its list in it). Its restart is the first commit's ComposableSlotLambda 7.
     */
    @JvmStatic
    fun ViewModelScreen(
        viewModel: com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1290846153)
        restartComposer.render {
            Box(Modifier.fillMaxSize()) { content(currentComposer, 0) }
        }
        restartComposer.endRestartGroup()?.updateScope(app.lazy.ComposableSlotLambda(changed, defaults, 7, viewModel, content))
    }

    /**
     * The voice type check by speech (speech_detection?detectionOnly&speechResultVariant), in the
     * first commit's layout (SpeechDetectionContent): the user reads the passage while recording
     * (the listening overlay); the model rejects takes that are too short or too quiet with a
     * message, and once it has a voice type, its animation plays and Continue hands it to
     * [onDetected]. [onClose] and [onSkip] leave the check (SpeechDetectionCloseAction; a skip gives
     * the profile's sex its default voice type when none is saved). Bits 0 and 6 of [defaults] mark the modifier and the view model as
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
            val status = model.statusState.collectAsState()
            val detectedState = model.detectedVoiceTypeState.collectAsState()
            // Continue hands the detected voice type on (StateCollectContinuation).
            val continueClicked = remember { mutableStateOf(false) }
            LaunchedEffect(continueClicked.value, block = StateCollectContinuation(continueClicked, detectedState, onDetected, null) as suspend CoroutineScope.() -> Unit)
            // Leaving the check cancels a take still running and releases the player (SpeechDetectionCallback 0).
            DisposableEffect(model) { SpeechDetectionCallback(model, 0).invoke(this) as DisposableEffectResult }
            // The instructions pause with the screen and play on when it resumes (SpeechLifecycleHandler 0).
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, model) {
                val observer = LifecycleEventObserver { source, event -> SpeechLifecycleHandler(model, 0).invoke(source, event) }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            // A take started while the microphone is not allowed asks for it (SpeechDetectionContinuation);
            // the answer is logged (SpeechDetectionCallback 1).
            val permission = rememberPermissionState(android.Manifest.permission.RECORD_AUDIO) { SpeechDetectionCallback(model, 1).invoke(it) }
            // Back on the check (resumed) with the microphone no longer allowed, its flag clears
            // (LifecycleCheckContinuation) and a take still running is dropped; allowed again, it is set.
            val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
            val micGranted = remember { mutableStateOf(permission.status.isGranted) }
            LaunchedEffect(lifecycleState.value, block = LifecycleCheckContinuation(permission, lifecycleState, micGranted, null) as suspend CoroutineScope.() -> Unit)
            LaunchedEffect(micGranted.value, permission.status.isGranted) {
                if (permission.status.isGranted) micGranted.value = true
                else if (!micGranted.value && model.isRecordingFlow.value) model.cancelRecording()
            }
            val listening = model.isRecordingFlow.collectAsState()
            LaunchedEffect(listening.value, block = SpeechDetectionContinuation(permission, model, listening, null) as suspend CoroutineScope.() -> Unit)
            // The overlay shows while a take runs; its Stop ends the take (SpeechDetectionStartAction 1).
            val isListening = remember { mutableStateOf(false) }
            LaunchedEffect(isListening.value) { if (!isListening.value && model.isRecordingFlow.value) SpeechDetectionStartAction(model, 1).invoke() }
            // The passage: the phrases the model was given, else the melody's lyrics.
            val phrases = model.phrasesFlow.collectAsState()
            val matches = remember { derivedStateOf<List<*>?> { phrases.value.ifEmpty { model.melody.lyrics?.let { listOf(it) } } } }
            // A voice type plays the result animation; once it has played, the result shows
            // (ProgressCompleteContinuation).
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.shorter_green_checkmark_lottie))
            val progress = animateLottieCompositionAsState(composition.value, isPlaying = detectedState.value != null)
            val completed = remember { mutableStateOf(false) }
            LaunchedEffect(progress.progress, block = ProgressCompleteContinuation(progress, completed, null) as suspend CoroutineScope.() -> Unit)
            Box((modifier.takeIf { defaults and 1 == 0 } ?: Modifier).fillMaxSize()) {
                SpeechDetectionContent(
                    Modifier, isListening, model, onClose, status, matches, rememberLazyListState(), model.selectedMatchState.collectAsState(),
                    model.colorState.collectAsState(), detectedState, progress, composition, model.micEnabledState.collectAsState(), permission,
                    model.showHelpState.collectAsState(), completed, continueClicked
                ) { continueClicked.value = true }
                // The way out of the check (a skip gives the profile's sex its default voice type when none is saved).
                // The first commit's ComposeLambda 7: Skip, in the highlight colour once the check points it out.
                androidx.compose.animation.AnimatedVisibility(!isListening.value, Modifier.align(Alignment.TopEnd)) {
                    app.ui.lambdas.ComposeLambda(model.showHelpState.collectAsState(), model, onSkip, 7)(this, currentComposer, 0)
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            SpeechResult(modifier, detectionOnly, variant, onClose, onSkip, onDetected, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The voice type with the measured range (essence_vocal_range_result), or the current voice
     * type that the range test starts from (essence_current_voice_type, [currentVoiceType] true),
     * in the first commit's layout (SpeechRangeContent): reveals it, lets the user change it, and
     * continues with it through [onContinue]; [onRetake] runs the range test again, the system back
     * [onBack], the standalone test's close [onClose]. Bits 2 and 9 of [defaults] mark the modifier and the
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
            val revealed by model.voiceTypeState.collectAsState()
            val selected by model.selectedVoice.collectAsState()
            val completed by model.completed.collectAsState()
            val ready by model.ready.collectAsState()
            val choosing by model.showRangeEditor.collectAsState()
            val changeClicked = remember { mutableStateOf(false) }
            // The reveal starts once (BooleanUpdateContinuation); leaving releases its sound (SpeechResultLambda 0).
            LaunchedEffect(model, block = BooleanUpdateContinuation(model, animationOff, null) as suspend CoroutineScope.() -> Unit)
            DisposableEffect(model) { SpeechResultLambda(model, 0).invoke(this) }
            // CHANGE and Continue come in a second after the voice type is revealed (the model's ready, SpeechDetectionDelay); the label keeps its size.
            val reveal = animateFloatAsState(if (completed && ready) 1f else 0f, label = "reveal")
            val labelScale = remember { mutableStateOf(1f) }
            val shown = revealed ?: voiceType ?: model.initialVoice
            BackHandler(onBack = onBack)
            // The first commit's layout of the result (SpeechRangeContent); the current voice type
            // that the test starts from shows no range.
            SpeechRangeContent(
                modifier.takeIf { defaults and 4 == 0 } ?: Modifier, variant, shown, completed, reveal, labelScale, model,
                changeClicked, choosing, selected ?: shown, currentVoiceType, false, 0, onRetake,
                { ContinueClickHandler(model, onContinue, 0).invoke(it) }, Ref.ObjectRef<Any?>().apply { element = speech.SpeechResultState(selected ?: shown) }, onClose
            )()
        }
        @Suppress("UNCHECKED_CAST")
        restartComposer.endRestartGroup()?.updateScope(app.render.ScreenLambda(
            voiceType, animationOff, modifier, currentVoiceType, variant, onContinue as (Any?) -> Unit, onRetake, onBack,
            onClose, viewModel, changed, defaults
        ))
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

