package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics.StringParam
import app.compose.render
import app.feedback.compose.RequestReviewCoroutine
import app.review.ReviewManagerHolder
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory
import app.feedback.model.FeedbackLevel
import app.init.screenViewModel
import app.theme.ColorPalette
import app.ui.components.PrimaryButton
import com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Button
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.init.LifecycleDisposable
import app.melody.ui.PauseObserver
import app.melody.ui.SongFrameLambda
import app.melody.ui.SongScreenContent2
import app.melody.ui.ViewModelActionRunner
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.compose3.OrientationLockCoroutine
import app.compose3.SingingSessionLambda

object SessionComponents {
    private const val HOW_IS_LESSON_SCREEN = "HowIsLessonScreen"
    private const val THANK_YOU_SCREEN = "feedback_thank_you_screen"
    private const val SONG_SCREEN = "singing_session"

    /**
     * The thank-you screen after feedback (`give_us_feedback_thank_you?titleText&subtitleText` and
     * `journey_item_feedback_thank_you/{selectedFeedbackLevel}`): the given title and subtitle, or
     * plain defaults, and CLOSE to [onClose]. Bits of [defaults]: 1 modifier, 2 level, 3 title,
     * 4 subtitle, 5 view model (a FeedbackViewModel of the entry when defaulted). The first commit's
     * app.ui.compose2.ScreenLambda 2 restarts it (its FeedbackComposables.FeedbackPanel).
     */
    @JvmStatic
    fun MessageScreen(
        onClose: () -> Unit,
        modifier: Modifier?,
        feedbackLevel: FeedbackLevel?,
        titleText: String?,
        subtitleText: String?,
        viewModel: BaseSimplyViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-402713904)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 32 == 0 } ?: screenViewModel<FeedbackViewModel>()
            // The level of the lesson feedback, when there is one, goes with the screen view, logged on
            // each resume (app/render/ScreenContentLambda mode 8).
            val level = feedbackLevel.takeIf { defaults and 4 == 0 }
            val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
            androidx.compose.runtime.DisposableEffect(lifecycleOwner, level) {
                val observer = app.render.ScreenContentLambda(model, THANK_YOU_SCREEN, level?.name, 8)
                xi.DispatchLambda(lifecycleOwner, 6, observer).invoke(this) as androidx.compose.runtime.DisposableEffectResult
            }
            // An exciting lesson asks for a review in the store (Play's in-app review).
            val context = LocalContext.current
            LaunchedEffect(level) {
                RequestReviewCoroutine(level, ReviewManagerHolder(ReviewManagerFactory.create(context)), context, model, THANK_YOU_SCREEN).invokeSuspend()
            }
            Column(
                (modifier.takeIf { defaults and 2 == 0 } ?: Modifier).fillMaxSize()
                    .background(ColorPalette.backgroundPrimary).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Spacer(Modifier.weight(1f))
                Text(titleText.takeIf { defaults and 8 == 0 } ?: "Thank you!", style = MaterialTheme.typography.headlineMedium,
                    color = ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center)
                Text(subtitleText.takeIf { defaults and 16 == 0 } ?: "Your feedback helps us improve.",
                    Modifier.padding(top = 16.dp), color = ColorPalette.backgroundSecondaryFont, textAlign = TextAlign.Center)
                Spacer(Modifier.weight(1f))
                PrimaryButton("CLOSE", Modifier.fillMaxWidth()) {
                    model.trackButton("close", THANK_YOU_SCREEN)
                    onClose()
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            app.ui.compose2.ScreenLambda(onClose, modifier, feedbackLevel, titleText, subtitleText, viewModel, changed, defaults)
        )
    }

    /**
     * `journey_item_feedback_how_is_lesson`: "How is this course so far?" with one button a
     * [FeedbackLevel]; the chosen level goes to [onLevelSelected], Close to [onClose]. Bits 0 and 3
     * of [defaults]: modifier, view model.
     */
    @JvmStatic
    fun ActionSheet(
        modifier: Modifier?,
        onLevelSelected: (FeedbackLevel) -> Unit,
        onClose: () -> Unit,
        viewModel: CourseFeedbackViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(884620117)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 8 == 0 } ?: screenViewModel<CourseFeedbackViewModel>()
            LaunchedEffect(Unit) { model.trackScreen(HOW_IS_LESSON_SCREEN) }
            // The first commit's page (MultiScreenLambda 2): the close (tracked), the question and a button a level.
            app.ui.compose2.MultiScreenLambda(
                (modifier.takeIf { defaults and 1 == 0 } ?: Modifier).background(ColorPalette.backgroundPrimary), model, onClose,
                FeedbackLevel.entries, onLevelSelected,
            )(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            ActionSheet(modifier, onLevelSelected, onClose, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The singing game of `song/{songId}/{isJourney}/{transposition}?initialPosition`: the song's
     * session in the first commit's SongScreenContent2 (portrait or landscape, or the microphone's
     * expiry). When the melody has been sung to its end, [onFinished] gets the score and the
     * fractions of notes sung and held (the route's caller goes on to `song_result`). [onExit] leaves
     * the song (ViewModelActionRunner logs it and stops the song first), [onChangeKey] opens the key
     * selection with (songId, transposition, position). In the playlist player ([inPlaylist])
     * [onNextSong] and [onPreviousSong] move through the playlist. Bits 4 and 8 to 11 of [defaults]
     * mark the modifier, inPlaylist, the two playlist callbacks and the view model as left to their
     * defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SongScreen(
        songId: String,
        isJourney: Boolean,
        transposition: Int,
        initialPosition: Float,
        modifier: Modifier?,
        onExit: () -> Unit,
        onFinished: (Int, Float, Float) -> Any?,
        onChangeKey: (String, Int, Float) -> Any?,
        inPlaylist: Boolean,
        onNextSong: (() -> Unit)?,
        onPreviousSong: (() -> Unit)?,
        viewModel: SongViewModel?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1537201744)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 0x800 == 0 } ?: screenViewModel<SongViewModel>()
            val songData by model.songDataState.collectAsState()
            val loading by model.loadingState.collectAsState()
            val error by model.songErrorState.collectAsState()
            val positionState = model.currentPositionState.collectAsState()
            val phrases by model.songHighlightsState.collectAsState()
            val sungPitch by model.scrollRequest.collectAsState()
            val currentPitch by model.currentPitch.collectAsState()
            val minFrequency by model.minNoteFrequency.collectAsState()
            val maxFrequency by model.maxNoteFrequency.collectAsState()
            val scores by model.momentScores.collectAsState()
            // The moments sung on their note: PlaybackCallback 3 lists those whose offset is 0, a hit in MultiLambda 3.
            val onNote by model.missedMomentIndices.collectAsState()
            val rangeButtonVisible by model.rangeButtonVisibleState.collectAsState()
            val keyState by model.transpositionState.collectAsState()
            val micDenied by model.micPermissionDenied.collectAsState()
            val completed by model.songCompleted.collectAsState()
            val vocalVolume by model.vocalVolumeState.collectAsState()
            val score = if (scores.isEmpty()) 0 else onNote.size * 100 / scores.size
            LaunchedEffect(Unit) { model.trackScreen(SONG_SCREEN); SongViewModel.markStarted(model) }
            LaunchedEffect(completed) {
                // A journey song's session ends through its own layouts (SingingSessionLambda's SongToggleCallback).
                if (completed && !(isJourney && songData != null)) {
                    model.songCompleted.value = false
                    // An empty note map gives NaN fractions; the results get 0 then.
                    onFinished(score, model.getDetectedNoteFraction().takeUnless { it.isNaN() } ?: 0f,
                        model.getLockedNoteFraction().takeUnless { it.isNaN() } ?: 0f)
                }
            }
            // A journey song in pitch or lyrics mode holds the screen in landscape or portrait (the first commit's
            // OrientationLockCoroutine); any other song follows the sensor.
            val forcedOrientation by model.forcedOrientationState.collectAsState()
            val activity = LocalContext.current
            LaunchedEffect(forcedOrientation) { OrientationLockCoroutine(forcedOrientation, activity).invoke(this) }
            val exit = ViewModelActionRunner(model, SONG_SCREEN, onExit, 0)
            BackHandler { exit() }
            // The first commit's PauseObserver: when the app goes to the background (not a rotation) the
            // song pauses; xi.DispatchLambda 6 registers it, its LifecycleDisposable removes it with the screen.
            val view = LocalView.current
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, model) {
                xi.DispatchLambda(lifecycleOwner, 6, PauseObserver(view, context, model, 0)).invoke(this) as DisposableEffectResult
            }
            val playlist = defaults and 0x100 == 0 && inPlaylist
            Column((modifier.takeIf { defaults and 0x10 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary)) {
                if (error != null) {
                    Column(Modifier.weight(1f).fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(songData?.name ?: songId, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
                        Text(error!!, color = ColorPalette.redSecondary)
                        // Exit (its press colour by the first commit's GestureStateCollector) and Dismiss, which clears the
                        // error (ViewModelAction 8): a row in portrait, a column in landscape (ActionContent 0 and 1).
                        val landscape = androidx.compose.ui.platform.LocalConfiguration.current.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                        if (landscape) app.ui.common.ComposeUtils.actionContent(exit, @Suppress("UNCHECKED_CAST") (app.melody.ui.ViewModelAction(model, 8) as () -> Unit), Modifier, currentComposer, 0, 0)
                        else app.ui2.ScreenComposables.actionContent(exit, @Suppress("UNCHECKED_CAST") (app.melody.ui.ViewModelAction(model, 8) as () -> Unit), Modifier, currentComposer, 0, 0)
                    }
                } else if (isJourney && songData != null) SingingSessionLambda(
                    // The journey's song (journey_song): the first commit's singing session, its layout by the route's mode.
                    micDenied, onExit, 0, (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getString("mode"),
                    LocalConfiguration.current, true, true, Modifier.weight(1f), !loading, songData!!, currentPitch,
                    songData!!.name, rangeButtonVisible && !loading, phrases, listOf(minFrequency, maxFrequency),
                    model.scrollFraction, vocalVolume, sungPitch, model.melodyMoments.value, emptyMap<Any?, Any?>(), 0f, 0, 0f,
                    1f, onNote.size, 0f, false, keyState, scores.size, false, scores, true, true, false, positionState,
                    positionState, model.loadingState.collectAsState(), model,
                    { id: String, key: Int, at: Float, _: String -> onChangeKey(id, key, at) }, songId,
                    { _: Any?, key: Any?, detected: Any?, held: Any? -> onFinished(key as Int, detected as Float, held as Float) },
                ).invoke(currentComposer, 0) else SongScreenContent2(
                    Modifier.weight(1f), songData, !loading, songData?.name ?: songId,
                    rangeButtonVisible && songData != null && !loading, listOf(minFrequency, maxFrequency), model.scrollFraction,
                    sungPitch, vocalVolume, phrases, emptyMap<Any?, Any?>(), 0f, positionState,
                    scores as SnapshotStateMap<Any?, Any?>, positionState.value, 0f, 1f,
                    model.melodyMoments.value, keyState, false, micDenied, true, model, { id, key, at -> onChangeKey(id, key, at) },
                    onExit, onExit, { model.showControls() }, LocalConfiguration.current, songId, currentPitch, onNote.size,
                    scores.size, 0,
                )
                val previous = onPreviousSong.takeIf { defaults and 0x400 == 0 }
                val next = onNextSong.takeIf { defaults and 0x200 == 0 }
                if (playlist && (previous != null || next != null)) Row(
                    Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                ) {
                    if (previous != null) Button(onClick = previous) { Text("Previous") }
                    if (next != null) Button(onClick = next) { Text("Next") }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(SongFrameLambda(
            songId, isJourney, transposition, initialPosition, modifier, onExit, onFinished, onChangeKey,
            inPlaylist, onNextSong, onPreviousSong, viewModel, changed, changed1, defaults
        ))
    }

    /**
     * An entry on a card: [title] over [subtitle], [weight] of the width wide; a tap hands [value] to [onClick]
     * while [enabled] (the who-is-singing page's active profile). The first commit's
     * app.compose.content.NavComposableLambda 2 restarts it.
     */
    @JvmStatic
    fun sessionItem(
        title: String?, value: Any?, modifier: Modifier?, enabled: Boolean, subtitle: String?, weight: Float,
        onClick: Function1<*, *>?, composer: Composer?, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer!!.startRestartGroup(-1914365026)
        restartComposer.render {
            Column(
                (modifier ?: Modifier).fillMaxWidth(weight).padding(16.dp)
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(16.dp)).background(ColorPalette.darkSecondary)
                    .clickable(enabled) { @Suppress("UNCHECKED_CAST") (onClick as ((Any?) -> Unit)?)?.invoke(value) }
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val style = androidx.compose.ui.text.TextStyle(fontFamily = app.theme.basisGroteskFontFamily)
                Text(title.orEmpty(), style = style.copy(color = ColorPalette.backgroundPrimaryFont, fontSize = app.ui.scaledFontSize(20), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold))
                Text(subtitle.orEmpty(), style = style.copy(color = ColorPalette.backgroundSecondaryFont, fontSize = app.ui.scaledFontSize(16)))
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            app.compose.content.NavComposableLambda(title, value, modifier, enabled, subtitle, weight, onClick, changed, defaults)
        )
    }
}
