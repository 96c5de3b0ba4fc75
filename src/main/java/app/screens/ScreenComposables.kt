package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.platform.LocalContext
import app.dialog.RouteContent
import app.compose2.ComposeLambdaSwitch
import app.env.PreviewScreens
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import app.compose.render
import app.dalteza.DalteZaContent
import app.dalteza.WoohooResultLambda
import app.dalteza.TextPlacement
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.dimens.Dimens
import app.main.MainTabRoutes
import app.navigation.AnimatedContentTransitions
import app.navigation.MainScreenAction
import app.navigation.MainScreenActionHandler
import app.navigation.MainTabsContent
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel
import kotlinx.coroutines.launch
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import common.CommonComposables
import selection.SelectionItem
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import app.account.ui.AccountScreenContent
import app.ui.compose2.ScreenContentLambda

object ScreenComposables {
    /**
     * The celebration of a voice type (speech_celebration/{voiceType}, and with a null [voiceType]
     * essence_vocal_range_celebration, where the model's stored voice type is shown): the voice
     * type and the artists who share it. Bit 2 of [defaults] marks the view model as defaulted.
     * ComposableWrapper 27 restarts it.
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
            // The first commit's celebration (MultiScreenLambda's last case): the voice type, the artists who share it
            // in a grid, CONTINUE (tracked).
            app.ui.compose2.MultiScreenLambda(
                (voiceType ?: stored).label, artists, androidx.compose.ui.platform.LocalContext.current, model, "speech_celebration", onContinue, 4,
            )(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(unnamed.ComposableWrapper(voiceType, onContinue, viewModel, changed, defaults, 27))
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
     * the order and with the answer handling of the first commit's OnboardingStepContent, through
     * the first commit's app.screens.ScreenContentLambda 3 (components.AppComposables.onboardingContent).
     * [onLogIn] (NavGraphRegistrar 7) opens the log-in route above onboarding; at the end,
     * [onFinishedRoute] (JourneyNavigationHandler 7) goes to who_is_singing (true) or the journey
     * (false), and [onFinished] is told. Bits 3 and 4 of [defaults] mark the modifier and the view
     * model as left to their defaults; the step's content fills the screen, and no caller sets the
     * modifier, which the content's call doesn't carry.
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
            val stepState = model.currentStep.collectAsState()
            // The cheats' states, collected while the onboarding shows (the first commit's ObserveFlowSuspend).
            LaunchedEffect(model) { app.onboarding.ObserveFlowSuspend(model).observe() }
            // The view model's players follow the screen's pauses and resumes (OnboardingEventHandler 0).
            val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
            androidx.compose.runtime.DisposableEffect(lifecycleOwner) {
                xi.DispatchLambda(lifecycleOwner, 6, app.onboarding.OnboardingEventHandler(model, 0)).invoke(this) as androidx.compose.runtime.DisposableEffectResult
            }
            // The current step's content: the first commit's app.screens.ScreenContentLambda 3 reads it from the
            // step's state and hands it to components.AppComposables.onboardingContent. (The step's state is the
            // MutableState that collectAsState keeps.)
            app.screens.ScreenContentLambda(onFinishedRoute as (Any?) -> Unit, onLogIn, onFinished, model, changed, stepState as MutableState<*>)(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(
            ScreenContentLambda(onLogIn, modifier, onFinishedRoute, onFinished, viewModel, changed, defaults, 8) as (Composer, Int) -> Unit
        )
    }

    /** A question whose answer, the option's name, is taken at the tap on an option (TextPlacement 7). */
    @Composable
    internal fun Question(config: OnboardingQuestionConfig, onAnswer: (Any?) -> Unit) {
        Text(config.title, style = MaterialTheme.typography.headlineSmall)
        config.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        config.buttonList.forEach { option: TitledImageItem ->
            OutlinedButton({ TextPlacement(onAnswer, 7, option).invoke() }, Modifier.fillMaxWidth()) { Text(option.title) }
        }
    }

    /** One option is picked (OnboardingSingleSelectionViewModel); CONTINUE (TextPlacement 6) waits for it. */
    @Composable
    internal fun SingleSelection(config: OnboardingQuestionConfig, onAnswer: (Any?) -> Unit, viewModel: OnboardingSingleSelectionViewModel? = null) {
        val selection = viewModel ?: screenViewModel<OnboardingSingleSelectionViewModel>()
        val selected by selection.selectedOption.collectAsState()
        Text(config.title, style = MaterialTheme.typography.headlineSmall)
        // The options' grid, the first commit's ComposeLambda 5 (bounded: the step's column scrolls), is the one item
        // of the selection list, whose CONTINUE waits for an option picked (none: no name).
        val selectedState = selection.selectedOption.collectAsState()
        val grid: @Composable () -> Unit = {
            androidx.compose.foundation.layout.BoxWithConstraints(Modifier.heightIn(max = 600.dp)) {
                app.ui.lambdas.ComposeLambda(config, selectedState, selection, 5)(this, currentComposer, 0)
            }
        }
        val none = SelectionItem("", "")
        val picked = config.buttonList.firstOrNull { it.name == selected }?.let { SelectionItem(it.name, it.title) } ?: none
        CommonComposables.SelectionList(
            listOf(grid), picked, none, { item: SelectionItem -> selection.selectedOption.value = item.name },
            { TextPlacement(selection, 6, onAnswer).invoke() }, null, currentComposer, 0, 0,
        )
    }

    /** Several options are picked (OnboardingMultiSelectionViewModel); CONTINUE (TextPlacement 5) answers with them. */
    @Composable
    internal fun MultiSelection(config: OnboardingQuestionConfig, onAnswer: (Any?) -> Unit, viewModel: OnboardingMultiSelectionViewModel? = null) {
        val selection = viewModel ?: screenViewModel<OnboardingMultiSelectionViewModel>()
        Text(config.title, style = MaterialTheme.typography.headlineSmall)
        config.subtitle?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        // The options' grid, the first commit's ComposeLambda 4 (bounded: the step's column scrolls).
        val pickedState = selection.selectedOptions.collectAsState()
        androidx.compose.foundation.layout.BoxWithConstraints(Modifier.heightIn(max = 600.dp)) {
            app.ui.lambdas.ComposeLambda(config, pickedState, selection, 4)(this, currentComposer, 0)
        }
        Button({ TextPlacement(onAnswer, 5, selection).invoke() }) { Text("CONTINUE") }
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
                TextButton(onClick = onBack) { PreviewScreens.donePreview.invoke(currentComposer, 0) }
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

    /**
     * The bottom bar over the tab routes (the first commit's BottomBarContent calls it): the first
     * commit's MainTabsContent (Learn, For You, Playlist, Settings) on the bottom edge inside
     * [padding], from the activity's MainScreenViewModel. Each time a tab route shows, the bar
     * refreshes the library's unlock ([onRefreshUnlocked], MainScreenAction 1/3) and the free
     * profile slots ([onRefreshFreeSlots], MainScreenAction 2/4). [showHandHint] is the hint that
     * points a swaying hand at For You, which [onLibraryOpened] (MainScreenActionHandler 1/2) sets
     * with the library's unlock (nothing in the bar reports one) and a tap on For You clears
     * (MainScreenAction 0); the bar fades between its two looks. Taps
     * are reported through MainScreenActionHandler 0 (the bottom_bar click event), and messages of
     * a locked tab show in a snackbar above the bar. Its restart lambda is the first commit's
     * app.ui2.ComposeCallLambda (its else case, `renderScreen` there).
     */
    @JvmStatic
    fun BottomBarNavigation(
        navController: NavController,
        padding: PaddingValues,
        showHandHint: Boolean,
        onRefreshUnlocked: () -> Unit,
        onRefreshFreeSlots: () -> Unit,
        onLibraryOpened: (Boolean) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1203447725)
        restartComposer.render {
            val viewModel = screenViewModel<MainScreenViewModel>()
            val entry by navController.currentBackStackEntryAsState()
            val route = entry?.destination?.route
            LaunchedEffect(route) {
                onRefreshUnlocked()
                onRefreshFreeSlots()
            }
            val unlocked by viewModel.mutableUnlocked.collectAsState()
            val freeSlots by viewModel.freeSlots.collectAsState()
            val handOffset = remember { mutableStateOf(Offset.Zero) }
            val handSize = remember { mutableStateOf(IntSize.Zero) }
            // The hand sways a few times while the hint shows (a finite animation: the host's looper
            // must be able to go idle).
            val handProgress = remember { Animatable(0f) }
            LaunchedEffect(showHandHint) {
                if (showHandHint) handProgress.animateTo(30f, repeatable(5, tween(600), RepeatMode.Reverse)) else handProgress.snapTo(0f)
            }
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            val onNavigate = remember(viewModel) { MainScreenActionHandler(viewModel, 0) }
            val onSongsClick = remember(viewModel) { MainScreenAction(viewModel, 0) }
            val onMessage: (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }
            Box(Modifier.fillMaxSize().padding(padding)) {
                AnimatedContent(showHandHint, Modifier.fillMaxSize(), AnimatedContentTransitions, label = "bottomBar") { hint ->
                    val tabs = MainTabsContent(
                        hint, handOffset, handSize, MainTabRoutes.indexOf(route), route ?: "", unlocked, freeSlots,
                        onNavigate, navController as NavHostController, onMessage, onSongsClick, handProgress.asState(),
                    )
                    // The bar sits on the bottom edge; the hand image, placed by root coordinates, at the origin.
                    Layout(content = { tabs(this@AnimatedContent, true) }, modifier = Modifier.fillMaxSize()) { measurables, constraints ->
                        val loose = constraints.copy(minWidth = 0, minHeight = 0)
                        val placeables = measurables.map { it.measure(loose) }
                        layout(constraints.maxWidth, constraints.maxHeight) {
                            placeables.forEachIndexed { index, placeable ->
                                placeable.placeRelative(0, if (index == 0) constraints.maxHeight - placeable.height else 0)
                            }
                        }
                    }
                }
                SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).padding(bottom = Dimens.navBarHeight)) {
                    ComposeLambdaSwitch.singleton22(it, currentComposer, 0)
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            app.ui2.ComposeCallLambda(navController, padding, showHandHint, onRefreshUnlocked, onRefreshFreeSlots, onLibraryOpened, changed, 2)
        )
    }
}
