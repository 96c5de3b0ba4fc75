package app.journey.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.activity.compose.BackHandler
import pellalia.PellaLiaTrackingAction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import androidx.compose.runtime.currentComposer
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import coil.compose.AsyncImage
import app.game.level.LevelActionHandler
import app.game.level.LevelCanvasContent
import app.game.level.LevelExitHandler
import app.game.level.LevelStateCollector
import app.game.level.PlaybackControlsContent
import com.melnora.simplysingdroid.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.graphicsLayer
import app.init.screenViewModel
import app.journey.JourneyComposables
import app.screens.ScreenComposables
import app.screens.DalteZaHummScreen
import app.theme.ColorPalette
import app.ui.common.ComposeUtils
import app.zalnono.ui.SongOrigin
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import screens.SessionScreens

/**
 * The stage screens of the journey item's inner graph under the names [JourneyRouteBuilder] and
 * [JourneyRouteBuilder2] call (the first commit names them but doesn't hold them). Where the app
 * has the screen (the song, the key selection, the videos, the vocal-range exercises) they hand
 * their arguments to it; the static level, the song preview, the feedback on range and the
 * vocal-range steps are written plainly, bound to their view models.
 */
object JourneyStageScreens {
    private const val PREVIEW_SCREEN = "journey_song_preview"

    /**
     * The song stage: the song screen (for a journey song the first commit's singing session,
     * app/compose3/SingingSessionLambda), whose end completes the stage with its scores ([onFinished], a Function4).
     * Restarted by app/compose3/SessionOverlayLambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SongScreen(
        songId: String, isJourney: Boolean, transposition: Int, initialPosition: Float, modifier: Modifier?,
        mode: String?, completed: Boolean, onBack: Function0<*>, onFinished: Any,
        onVoiceType: Any, viewModel: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1537201744)
        restartComposer.render {
            components.SessionComponents.SongScreen(
                songId, isJourney, transposition, initialPosition, modifier, onBack as () -> Unit,
                { length, idealTakes, score -> (onFinished as Function4<Any?, Any?, Any?, Any?, Any?>)(false, length, idealTakes, score) },
                { _, _, _ -> }, false, null, null, null, currentComposer, 0, 0, 0xF10,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(app.compose3.SessionOverlayLambda(
            songId, isJourney, transposition, initialPosition, modifier ?: Modifier, mode, completed, onBack, onFinished,
            onVoiceType, viewModel as? com.melnora.simplysingdroid.ui.game.song.SongViewModel, changed, changed1, defaults
        ))
    }

    /**
     * The key selection of a song stage: the first commit's journey range panel (app/zalnono/ui/RangeSelectionContent)
     * over the song's lowest and highest notes and its key; its continue and Skip go to [onContinue] (songId, key,
     * position), CANCEL (when opened from the song screen) and close to [onBack].
     */
    @JvmStatic
    fun SongStageScreen(
        songId: String, isJourney: Boolean, isStaticStage: Boolean, initialTransposition: Int,
        initialTranspositionForGuidance: String?, songPosition: Float, startWithPitchGuidance: Boolean,
        showGuidance: Boolean, modifier: Modifier?, fromSongScreen: Boolean, onContinue: (String, Int, Float) -> Unit,
        onBack: () -> Unit, viewModel: RangeSelectionViewModel?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1213372093)
        restartComposer.render {
            val model = viewModel ?: screenViewModel<RangeSelectionViewModel>()
            val zalnoNo by model.zalnoNoState.collectAsState()
            val lowestNote = androidx.compose.runtime.rememberUpdatedState(zalnoNo.lowestNote)
            val highestNote = androidx.compose.runtime.rememberUpdatedState(zalnoNo.highestNote)
            // Leaving the screen stops the preview still playing (Lambda_RangeEffect 0, RangeEffectDisposer).
            @Suppress("UNCHECKED_CAST")
            androidx.compose.runtime.DisposableEffect(model, app.zalnono.ui.Lambda_RangeEffect(model, 0) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
            app.zalnono.ui.RangeSelectionContent(
                model, onBack, 0, modifier ?: Modifier, showGuidance, model.songData?.name.orEmpty(), 0, fromSongScreen, songId,
                lowestNote, highestNote, model.transposition.collectAsState(), showGuidance,
                { id, key, position -> onContinue(id, key ?: initialTransposition, position) }, songPosition,
            ).invoke(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(app.zalnono.ui.RangeSelectionContentLambda(
            songId, isJourney, isStaticStage, initialTransposition, initialTranspositionForGuidance, songPosition,
            startWithPitchGuidance, showGuidance, modifier, fromSongScreen, onContinue, onBack, viewModel, changed, changed1, defaults
        ))
    }

    /**
     * The static level (`journey_static_level`): its note lines and the first commit's controls; PLAY starts
     * the level (the view model's reset), each line fills while its note is held and the next one follows,
     * its mark pulsing; the level completed continues the item; EXIT leaves through LevelExitHandler.
     */
    @JvmStatic
    fun PedagogyScreen(
        pedagogyId: String, transposition: Int, completed: Boolean, onBack: () -> Unit, onContinue: () -> Unit,
        onChangeKey: (Any?, Any?, Any?) -> Unit, modifier: Modifier?, viewModel: StaticLevelViewModel?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.render {
        val model = viewModel ?: screenViewModel<StaticLevelViewModel>()
        val loading by model.isLoading.collectAsState()
        val error by model.error.collectAsState()
        val progress by model.progress.collectAsState()
        val inProgress by model.inProgress.collectAsState()
        LaunchedEffect(model) { model.levelCompletedFlow.collect { onContinue() } }
        // The level's lifecycle observer (app/render/ScreenContentLambda mode 7): the app going to the
        // background (not a rotation) pauses the level; LifecycleDisposable removes it with the screen.
        val view = androidx.compose.ui.platform.LocalView.current
        val context = androidx.compose.ui.platform.LocalContext.current
        val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
        androidx.compose.runtime.DisposableEffect(lifecycleOwner, model) {
            val observer = app.render.ScreenContentLambda(view, context, model, 7)
            val lifecycleObserver = androidx.lifecycle.LifecycleEventObserver { source, event -> observer(source, event) }
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            app.init.LifecycleDisposable(lifecycleOwner, lifecycleObserver, 0)
        }
        // Each filled line pulses its mark (the first commit's LevelStateCollector over the view model's events).
        val pulse = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(1f) }
        LaunchedEffect(model) { LevelStateCollector(model, pulse).start() }
        // The first commit's controls (PlaybackControlsContent): while the level doesn't run PLAY (LevelActionHandler 1:
        // the view model's reset), RESTART (3), EXIT (the first commit's exit, LevelExitHandler 0: tracked, the
        // detector and player stopped) and LISTEN (2); while it runs pause (0) and listen.
        // (app.game.controls.Toggle, restarted by DelegatingComposable 0.)
        val retryEnabled by model.retryEnabled.collectAsState()
        // The skip-levels cheat's SKIP asks first, then skips the level (LevelExitHandler 1) or not
        // (app.ui.components.Layout, restarted by DelegatingComposable 2).
        val skipLevels by model.skipLevels.collectAsState()
        val skipPrompt by model.showSkipPrompt.collectAsState()
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ui.ComposeUtils.Labels(listOf(pedagogyId), Modifier, 1, 1, currentComposer, 0, 0)
            app.ui.components.Layout(
                Modifier, skipLevels, skipPrompt, ColorPalette.backgroundPrimaryFont, ColorPalette.backgroundPrimary, { model.showSkipPrompt.value = true },
                LevelExitHandler(model, "static_level_screen", onContinue, 1), { model.showSkipPrompt.value = false }, currentComposer, 0, 0,
            )
            // The level is sung in landscape: held upright it asks to turn the phone (app.panels.TiltPromptOverlay) until tapped away.
            val upright = androidx.compose.ui.platform.LocalConfiguration.current.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE
            val tiltHintDismissed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
            app.panels.TiltPromptOverlay({ tiltHintDismissed.value = true }, Modifier, upright && !tiltHintDismissed.value, 64f, currentComposer, 0, 0)
            when {
                error != null -> Text(error!!, color = ColorPalette.backgroundSecondaryFont)
                loading -> {
                    CircularProgressIndicator(color = ColorPalette.lightSecondary)
                    // "Loading…" (labels.ResourceLabel, restarted by ComposableContentWrapper 0).
                    labels.ResourceLabel(0, R.string.loading, Modifier, currentComposer, 0, 0)
                }
                else -> {
                    // The first commit's staff of the level (LevelCanvasContent): the lines, the one being sung, its fill.
                    val measurer = androidx.compose.ui.text.rememberTextMeasurer()
                    LevelCanvasContent(
                        model.noteLines.toList(), 480f, progress + 1, emptyList(), emptyMap(), Modifier, 5, 24f, 8f,
                        ColorPalette.lightSecondary, ColorPalette.rangeEndColor, ColorPalette.inactiveRangeColor, 2f,
                        measurer.measure(pedagogyId), measurer.measure(if (inProgress) "Sing" else ""),
                    )
                    // The share of the level's lines sung (app.panels.progressPercentLabel), counting up as each fills.
                    app.panels.progressPercentLabel(model.noteLines.count { it.absoluteIndex <= progress || it.completed } * 100 / model.noteLines.size.coerceAtLeast(1), {}, Modifier, true, 300f, currentComposer, 0, 0)
                    model.noteLines.forEach { line ->
                        val done = line.absoluteIndex <= progress || line.completed
                        val mark = Modifier.graphicsLayer { if (line.absoluteIndex == progress) { scaleX = pulse.value; scaleY = pulse.value } }
                        ui.ComposeUtils.Label("${line.text} ${line.note.name()}" + if (done) " \u2713" else "", 0, 1, mark, currentComposer, 0, 0)
                    }
                    app.game.controls.Toggle(
                        !inProgress, retryEnabled, LevelActionHandler(model, 1), LevelActionHandler(model, 3),
                        LevelExitHandler(model, "static_level_screen", onBack, 0), LevelActionHandler(model, 2), LevelActionHandler(model, 0),
                        Modifier, currentComposer, 0, 0,
                    )
                }
            }
        }
    }

    /** The item's vocal-range intro (the first commit's DialogScreenLambda case 2): FIND MY VOCAL RANGE continues. */
    @JvmStatic
    fun StepScreen(
        title: String?, completed: Boolean, modifier: Modifier?, onBack: () -> Unit, onContinue: () -> Unit,
        onStep: () -> Unit, viewModel: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.render {
        val model = viewModel as? com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel ?: screenViewModel()
        val state = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(completed) }
        app.dialog.DialogScreenLambda(modifier ?: Modifier, model, "vocal_range_intro", onContinue, state, 2)(androidx.compose.runtime.currentComposer, 0)
    }

    /** The habitual pitch exercise; its result (pitch, volume) goes to [onContinue]. */
    @JvmStatic
    fun JourneyScreen(
        onContinue: Function2<Any?, Any?, Unit>, onBack: () -> Unit, onClose: () -> Unit, modifier: Modifier?,
        viewModel: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        JourneyComposables.Intro({ pitch, volume -> onContinue(pitch, volume) }, onBack, onClose, modifier, null, composer, changed, 24)
    }

    /** The low chest pitch exercise. */
    @JvmStatic
    fun HabitualPitchScreen(
        habitualPitch: Int, averageVolume: Float, onContinue: (Any?, Any?, Any?) -> Unit, onBack: () -> Unit,
        onClose: () -> Unit, modifier: Modifier?, viewModel: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        DalteZaHummScreen(habitualPitch, averageVolume, onContinue as Function3<Int, Int?, Float, Unit>, onBack, onClose, modifier, null, composer, changed, 96)
    }

    /** The high head pitch exercise. */
    @JvmStatic
    fun LowChestPitchScreen(
        habitualPitch: Int, averageVolume: Float, lowChestPitch: Int, onContinue: (Any?, Any?, Any?, Any?) -> Unit,
        onBack: () -> Unit, onClose: () -> Unit, modifier: Modifier?, viewModel: Any?, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        ScreenComposables.HabitualPitch(habitualPitch, averageVolume, lowChestPitch, onContinue, onBack, onClose, modifier, null, composer, changed, 192)
    }

    /**
     * A video stage: the video screen, with [onSkip] (the stage's skip) offered beside its back when
     * the video can't be had, so that a stage whose video is missing can still be passed.
     */
    @JvmStatic
    fun VideoPlayerScreen(
        videoFilename: String, screenName: String, modifier: Modifier?, skippable: Boolean, pauseable: Boolean,
        continueOnEnd: Boolean, isLandscape: Boolean, back: (() -> Unit)?, onSkip: (() -> Unit)?, onVideoEnded: () -> Unit,
        model: VideoViewModel?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.render {
        val viewModel = model ?: screenViewModel<VideoViewModel>()
        val error by viewModel.error.collectAsState()
        if (error != null && onSkip != null) {
            // The message page (session.SessionScreens.Content, restarted by PracticeScreenContent).
            session.SessionScreens.Content(error!!.first, error!!.second, true, modifier, R.drawable.fail_icon, onSkip, back ?: {}, currentComposer, 0, 0)
        } else {
            ComposeUtils.VideoPlayerScreen(
                videoFilename, screenName, modifier, skippable, pauseable, continueOnEnd, isLandscape, back, null,
                onVideoEnded, viewModel, androidx.compose.runtime.currentComposer, changed, changed1, defaults and 0x400.inv(),
            )
        }
    }

    /** The song preview (`journey_song_preview`): the song's picture, then LET'S SING or close (PellaLiaContentLambda 3); ScreenContentLambda 7 restarts it. */
    @JvmStatic
    fun songLoader(
        songId: String, onContinue: () -> Unit, onBack: () -> Unit, modifier: Modifier?, viewModel: PellaLiaViewModel?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-260397213)
        restartComposer.render {
        val model = viewModel ?: screenViewModel<PellaLiaViewModel>()
        val imageUrl = model.imageUrl.collectAsState()
        // The first commit's tracking of the system back; the page, its close and call to action, is PellaLiaContentLambda's.
        BackHandler(onBack = PellaLiaTrackingAction(model, PREVIEW_SCREEN, onBack, 0))
        app.ui.compose2.PellaLiaContentLambda(modifier ?: Modifier, changed, model, onBack, imageUrl, onContinue).invoke(currentComposer, 0)
        }
        // The first commit's restart of it (ScreenContentLambda 7).
        restartComposer.endRestartGroup()?.updateScope((app.ui.compose2.ScreenContentLambda(onContinue, modifier, onBack, songId, viewModel, changed, defaults, 7) as (Composer, Int) -> Unit))
    }

    /**
     * The feedback on range after a song stage: the first commit's JourneyScreenContent 0, which fades between
     * the view model's outcomes (app/compose3/ScreenContentLambda 1: the intro with the verdicts, then the
     * verdict's page). Try again sings the stage again, Keep singing goes on (feedback seen), Home leaves the item.
     */
    @JvmStatic
    fun FeedbackOnRangeScreen(container: JourneyItemContainerViewModel, composer: Composer) = composer.render {
        // As the first commit's ScreenContentLambda 4 hands them on: its callbacks under Java's Function0.
        val callbacks = listOf<() -> Unit>({ container.startStage() }, { container.completeStage(seenFeedback = true) }, { container.abortStage() })
            .map { it as kotlin.jvm.functions.Function0<*> }
        FeedbackOnRange(callbacks[0], callbacks[1], callbacks[2], callbacks[2], null, currentComposer, 0, 0)
    }

    /**
     * The feedback on range's page: [onRetry], [onKeepSinging] and [onHome] are its buttons, [onBack] the system
     * back; [viewModel], when null, the injected one. The first commit's ScreenContentLambda 4 restarts it.
     */
    @JvmStatic
    fun FeedbackOnRange(
        onRetry: kotlin.jvm.functions.Function0<*>?, onKeepSinging: kotlin.jvm.functions.Function0<*>?,
        onHome: kotlin.jvm.functions.Function0<*>?, onBack: kotlin.jvm.functions.Function0<*>?, viewModel: FeedbackOnRangeViewModel?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1029417315)
        restartComposer.render {
            val model = viewModel ?: screenViewModel<FeedbackOnRangeViewModel>()
            val outcome by model.rangeFeedback.collectAsState()
            val accuracy by model.accuracy.collectAsState()
            BackHandler { onBack?.invoke() }
            JourneyScreenContent(
                outcome, Modifier.fillMaxSize().padding(24.dp), model, accuracy, onRetry as Function0<*>?,
                onKeepSinging as Function0<*>?, onHome as Function0<*>?, 0,
            ).invoke(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(
            app.ui.compose2.ScreenContentLambda(onRetry, onKeepSinging, onHome, onBack, viewModel, changed, defaults, 4) as (Composer, Int) -> Unit
        )
    }

    /** A stage of the item that has no screen of its own here: its name, continue and close. */
    @JvmStatic
    fun StageScreen(title: String, container: JourneyItemContainerViewModel, composer: Composer) = composer.render {
        StagePage(title, { container.completeStage() }, { container.abortStage() }) {}
    }

    @Composable
    private fun StagePage(title: String, onContinue: () -> Unit, onBack: () -> Unit, continueLabel: String = "Continue", content: @Composable () -> Unit) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The title and the ways on through the first commit's TextStyledContent and ButtonContent 0.
            TextStyledContent(title, false, Modifier, ColorPalette.backgroundPrimaryFont.value.toLong(), 0, 0).Content()
            content()
            ButtonContent(continueLabel, true, Modifier, 1, onContinue, onBack, 0, 0).Content()
        }
    }
}
