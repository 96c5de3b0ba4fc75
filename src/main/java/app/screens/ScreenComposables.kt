package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.dalteza.DalteZaContent
import app.dalteza.WoohooResultLambda
import app.init.screenViewModel
import app.speech.SpeechMode
import app.theme.ColorPalette
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.KeyboardType
import app.home.model.TitledImageItem
import app.onboarding.OnboardingAnswerHandler
import app.onboarding.OnboardingFinishAction
import app.onboarding.OnboardingNavigationAction
import app.onboarding.OnboardingStep
import app.onboarding.OnboardingStepContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import java.util.Locale
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import app.account.ui.AccountScreenContent

object ScreenComposables {
    /**
     * The celebration of a voice type (speech_celebration/{voiceType}, and with a null [voiceType]
     * essence_vocal_range_celebration, where the model's stored voice type is shown): the voice
     * type and the artists who share it. Bit 2 of [defaults] marks the view model as defaulted.
     */
    @JvmStatic
    fun VoiceTypeScreen(
        voiceType: VoiceType?,
        onContinue: () -> Unit,
        viewModel: SpeechCelebrationViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1320412207)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<SpeechCelebrationViewModel>()
            val stored by model.voiceTypeState.collectAsState()
            val artists by model.artistsState.collectAsState()
            Column(
                Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text("You are a", color = ColorPalette.backgroundSecondaryFont)
                Text((voiceType ?: stored).label, style = MaterialTheme.typography.displaySmall, color = ColorPalette.highlight)
                Text("Artists with your voice type", style = MaterialTheme.typography.titleMedium, color = ColorPalette.backgroundPrimaryFont)
                LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(artists) { artist ->
                        Text(artist.name, style = MaterialTheme.typography.bodyLarge, color = ColorPalette.backgroundPrimaryFont)
                    }
                }
                Button(onClick = onContinue, Modifier.fillMaxWidth()) { Text("Continue") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            VoiceTypeScreen(voiceType, onContinue, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The voice type found by speech (speech_result/{voiceType}): reveals it (at once with
     * [animationOff]), lets the user change it and continue with it through [onContinue] unless
     * [disableCta] (VoiceTypeResult), and offers the detection again ([onRetry]). Bits 2, 5, 6 and 10 of [defaults]
     * mark the modifier, the two flags and the view model as defaulted; the flags' use is not
     * visible at any caller, all of which leave them false.
     */
    @JvmStatic
    fun SpeechResultVariantScreen(
        voiceType: VoiceType,
        animationOff: Boolean,
        modifier: Modifier?,
        variant: SpeechMode,
        disableCta: Boolean,
        flag5: Boolean,
        flag6: Boolean,
        onContinue: (VoiceType) -> Unit,
        onRetry: () -> Any?,
        onBack: () -> Unit,
        viewModel: SpeechResultViewModel?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1862206614)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 1024 == 0 } ?: screenViewModel<SpeechResultViewModel>()
            VoiceTypeResult(
                model, voiceType, animationOff, modifier.takeIf { defaults and 4 == 0 } ?: Modifier,
                variant, ctaEnabled = !disableCta, onContinue = onContinue, onRetry = { onRetry() }, onBack = onBack,
            )
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            SpeechResultVariantScreen(
                voiceType, animationOff, modifier, variant, disableCta, flag5, flag6, onContinue, onRetry, onBack,
                viewModel, c, changed or 1, changed1, defaults
            )
        }
    }

    /**
     * The highest head note (essence_high_head_pitch/...): a cheerful woo-hoo as high as the user
     * can; [onContinue] gets the habitual pitch, the low chest pitch, the detected pitch and the
     * habitual volume. Bits 6 and 7 of [defaults] mark the modifier and the view model as
     * defaulted.
     */
    @JvmStatic
    fun HabitualPitch(
        habitualPitch: Int,
        averageVolume: Float,
        lowChestPitch: Int,
        onContinue: (Any?, Any?, Any?, Any?) -> Unit,
        onBack: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier?,
        viewModel: DalteZaWoohooViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-520170964)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 128 == 0 } ?: screenViewModel<DalteZaWoohooViewModel>()
            // The progress label (DalteZaContent 2) reads the progress and the status line.
            val progressState = remember { mutableStateOf<Any>(0f) }.apply { value = model.progressFlow.collectAsState().value }
            val statusState = remember { mutableStateOf<Any>("") }.apply { value = model.statusTextState.collectAsState().value }
            VocalRangeExercise(
                model, modifier.takeIf { defaults and 64 == 0 } ?: Modifier, onBack, onClose,
                WoohooResultLambda(onContinue, habitualPitch, lowChestPitch, model, averageVolume)
            ) {
                DalteZaContent(Modifier.fillMaxWidth(), progressState, statusState, 2).invoke(this)
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            HabitualPitch(
                habitualPitch, averageVolume, lowChestPitch, onContinue, onBack, onClose, modifier, viewModel,
                c, changed or 1, defaults
            )
        }
    }

    /**
     * The onboarding questions, one step at a time as OnboardingFlowViewModel.currentStep says, in
     * the order and with the answer handling of the first commit's OnboardingStepContent.
     * [onLogIn] (NavGraphRegistrar 7) opens the log-in route above onboarding; at the end,
     * [onFinishedRoute] (JourneyNavigationHandler 7) goes to who_is_singing (true) or the journey
     * (false), and [onFinished] is told. Bits 3 and 4 of [defaults] mark the modifier and the view
     * model as left to their defaults.
     */
    @JvmStatic
    fun BottomBar(
        onLogIn: () -> Unit,
        onFinishedRoute: (Boolean) -> Unit,
        onFinished: () -> Unit,
        modifier: Modifier?,
        viewModel: OnboardingFlowViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1647783356)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 16 == 0 } ?: screenViewModel<OnboardingFlowViewModel>()
            val step by model.currentStep.collectAsState()
            val dialogState = remember(model) { model.ageVerificationDialog.asFlow() }.collectAsState(null)
            // Whether the welcome shows a progress, and the flag the first question sets: nothing
            // in the first commit's onboarding shows what else they drive.
            val loadingState = remember { mutableStateOf(false) }
            val questionShown = remember { mutableStateOf(false) }
            // The screen id, as ScreenContentLambda builds it: "onboarding_" plus the step's name.
            val route = "onboarding_" + step.name.lowercase(Locale.ROOT)
            LaunchedEffect(step) {
                if (step == OnboardingStep.ONBOARDING_FINISHED) {
                    // Other profiles on the account are offered on who_is_singing; otherwise the journey.
                    val otherProfiles = model.accountManager.profiles.orEmpty()
                        .any { it.profileID != model.accountManager.accountInfo?.accountID }
                    onFinishedRoute(model.accountManager.isLoggedIn && otherProfiles)
                    onFinished()
                } else {
                    model.trackScreen(route)
                }
            }
            Column(
                (modifier.takeIf { defaults and 8 == 0 } ?: Modifier).fillMaxSize()
                    .background(ColorPalette.backgroundPrimary).padding(24.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The step itself: the first commit's OnboardingStepContent, with its answer handlers
                // and their kinds; LOG IN goes on through onLogIn.
                OnboardingStepContent(step, loadingState, model, dialogState, {}, 0, route, onLogIn, questionShown).invoke(currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            BottomBar(onLogIn, onFinishedRoute, onFinished, modifier, viewModel, c, changed or 1, defaults)
        }
    }

    /** A question whose answer is taken at the tap on an option. */
    @Composable
    internal fun Question(config: OnboardingQuestionConfig, onAnswer: (Any?) -> Unit) {
        Text(config.title, style = MaterialTheme.typography.headlineSmall)
        config.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        config.buttonList.forEach { option: TitledImageItem ->
            OutlinedButton({ onAnswer(option.name) }, Modifier.fillMaxWidth()) { Text(option.title) }
        }
    }

    /** One option is picked (OnboardingSingleSelectionViewModel); CONTINUE waits for it. */
    @Composable
    internal fun SingleSelection(config: OnboardingQuestionConfig, onAnswer: (Any?) -> Unit, viewModel: OnboardingSingleSelectionViewModel? = null) {
        val selection = viewModel ?: screenViewModel<OnboardingSingleSelectionViewModel>()
        val selected by selection.selectedOption.collectAsState()
        Text(config.title, style = MaterialTheme.typography.headlineSmall)
        config.buttonList.forEach { option ->
            FilterChip(selected == option.name, { selection.selectedOption.value = option.name }, { Text(option.title) })
        }
        Button({ selected?.let(onAnswer) }, enabled = selected != null) { Text("CONTINUE") }
    }

    /** Several options are picked (OnboardingMultiSelectionViewModel); CONTINUE answers with them. */
    @Composable
    internal fun MultiSelection(config: OnboardingQuestionConfig, onAnswer: (Any?) -> Unit, viewModel: OnboardingMultiSelectionViewModel? = null) {
        val selection = viewModel ?: screenViewModel<OnboardingMultiSelectionViewModel>()
        val picked by selection.selectedOptions.collectAsState()
        Text(config.title, style = MaterialTheme.typography.headlineSmall)
        config.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        config.buttonList.forEach { option ->
            FilterChip(option.name in picked, {
                selection.selectedOptions.value = if (option.name in picked) picked - option.name else picked + option.name
            }, { Text(option.title) })
        }
        Button({ onAnswer(picked) }) { Text("CONTINUE") }
    }

    /**
     * The account's page: [title] (the e-mail) and [subtitle] (the membership) over [daysRemaining]
     * (shown when not negative), a progress while [loading], DONE ([onBack]), LOG OUT ([onLogout])
     * and DELETE ACCOUNT ([onDelete]); while [logoutDialog] shows, its LOG OUT is [onConfirm] and
     * its CANCEL [onDismiss]. Its restart lambda is the first commit's AccountScreenContent. Bit 10
     * of [defaults]: the modifier.
     */
    @JvmStatic
    fun AccountScreen(
        title: String?,
        subtitle: String,
        daysRemaining: Long,
        loading: Boolean,
        logoutDialog: Boolean,
        onConfirm: () -> Unit,
        onBack: () -> Unit,
        onLogout: () -> Unit,
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1520478924)
        restartComposer.render {
            Column(
                (modifier.takeIf { defaults and 1024 == 0 } ?: Modifier).fillMaxSize()
                    .background(ColorPalette.backgroundPrimary).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                TextButton(onClick = onBack) { Text("Done") }
                Text("Account", style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
                Text(title ?: "", color = ColorPalette.backgroundPrimaryFont)
                if (subtitle.isNotEmpty()) Text(subtitle, color = ColorPalette.backgroundSecondaryFont)
                if (daysRemaining >= 0) Text("$daysRemaining days remaining", color = ColorPalette.backgroundSecondaryFont)
                if (loading) CircularProgressIndicator(color = ColorPalette.lightSecondary)
                Spacer(Modifier.weight(1f))
                Button(onClick = onLogout, modifier = Modifier.fillMaxWidth()) { Text("Log out") }
                TextButton(onClick = onDelete, modifier = Modifier.fillMaxWidth()) { Text("Delete account", color = ColorPalette.redSecondary) }
            }
            if (logoutDialog) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    title = { Text("Log out") },
                    confirmButton = { TextButton(onClick = onConfirm) { Text("Log out") } },
                    dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
                )
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            AccountScreenContent(title, subtitle, daysRemaining, loading, logoutDialog, onConfirm, onBack, onLogout, onDelete, onDismiss, modifier ?: Modifier, changed, changed1, defaults)
        )
    }
}
