package app.screens

import app.melody.ui.SongEventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import app.compose3.SongGridContentLambda
import app.melody.ui.SingerToggleAction
import androidx.compose.ui.Modifier
import app.compose.render
import app.compose3.SongDetailContentLambda
import app.compose3.SongPlayerContentLambda
import app.init.screenViewModel
import app.loader.TimerState
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import components.PermissionApproval

/** The scores of the session's moments by index, as the journey's singing session hands them to its layouts. */
typealias SessionColors = Map<*, *>

/**
 * The journey's singing session (`journey_song/...`), as the first commit's app/compose3/SingingSessionLambda calls
 * it: its two layouts, [pitchSession] (pitch mode, or landscape with no mode; restarted by SongDetailContentLambda)
 * and [standardSession] (restarted by SongPlayerContentLambda), the session's timer and the microphone's expiry
 * message. Both layouts show the song screen's session (SongScreenComposables.SongSession): the song's name and key,
 * its lyrics, the melody's note against the sung one, the score and the note lane, with the controls the session
 * hands them (restart, close, the vocals, the key); once the melody has been sung to its end they end the session
 * through its SongToggleCallback. The callbacks they don't show are handed on untouched.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object SingingSessionScreens {

    /** The session's timer: the music's position. */
    @JvmStatic
    fun timerProgress(timerState: TimerState): Float = timerState.value

    /** A message with one action ([onAction]), as the song screen's microphone expiry shows it (PermissionApproval). */
    @JvmStatic
    fun messageDialog(
        image: Any?, title: String?, message: String, style: Int, dismissLabel: String?, onAction: Function0<*>,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.render {
        PermissionApproval(null, message) { onAction() }
    }

    /** The pitch layout: [highlights] holds the melody's lowest and highest note frequencies. */
    @JvmStatic
    fun pitchSession(
        modifier: Modifier, ready: Boolean, songData: SongData, onRestartLevel: Function0<*>, position: Float,
        pitch: Float?, title: String?, noMode: Boolean, keyButtonVisible: Boolean, phrases: List<*>, highlights: List<*>,
        keyPosition: Float, vocalVolume: Int, sungPitch: Float, moments: List<*>, lyricsPoints: Map<*, *>,
        noteSpacing: Float, lineCount: Int, fontSize: Float, lineHeight: Float, hits: Int, scale: Float,
        showScore: Boolean, transposition: Int, noteCount: Int, countdownActive: Boolean, micActive: Boolean,
        scores: SessionColors, onChangeKey: Function0<*>, onRestart: Function0<*>, onPause: Function0<*>,
        onScrolled: Function2<*, *, *>, onPortrait: Function0<*>, onClose: Function0<*>, onDismissError: Function0<*>,
        onVocals: Function0<*>, onShowControls: Function0<*>, onFinish: Function1<*, *>, timer: Float, content: Any,
        showLyrics: Boolean, onHideControls: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, changed4: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1148390845)
        restartComposer.render {
            SessionEnd(onFinish)
            pitchContent(
                ready, micActive, transposition, phrases, hits, position, highlights, noteCount, vocalVolume,
                keyButtonVisible, scores, onChangeKey as () -> Unit, onRestart as () -> Unit, onClose as () -> Unit,
                onScrolled as (Any, Any) -> Unit, micActive, modifier, currentComposer, 0, 0, 0
            )
        }
        restartComposer.endRestartGroup()?.updateScope(SongDetailContentLambda(
            modifier, ready, songData, onRestartLevel as () -> Unit, position, pitch, title, noMode,
            keyButtonVisible, phrases as List<Any>, highlights as List<Any>, keyPosition, vocalVolume, sungPitch,
            moments as List<Any>, lyricsPoints as Map<Any, Any>, noteSpacing, lineCount, fontSize, lineHeight, hits, scale,
            showScore, transposition, noteCount, countdownActive, micActive, scores as Map<Any, Any>,
            onChangeKey as () -> Unit, onRestart as () -> Unit, onPause as () -> Unit, onScrolled as (Any, Any) -> Unit,
            onPortrait as () -> Unit, onClose as () -> Unit, onDismissError as () -> Unit, onVocals as () -> Unit,
            onShowControls as () -> Unit, onFinish as (Any) -> Unit, timer, content, showLyrics,
            onHideControls as () -> Unit, changed, changed1, changed2, changed3, changed4
        ))
    }

    /** Once the melody has been sung to its end, [onFinish] (SongToggleCallback) ends the session, not skipped. */
    @Composable
    private fun SessionEnd(onFinish: Function1<*, *>) {
        val model = screenViewModel<SongViewModel>()
        val completed by model.songCompleted.collectAsState()
        LaunchedEffect(completed) {
            if (completed) {
                model.songCompleted.value = false
                (onFinish as (Boolean) -> Unit)(false)
            }
        }
    }

    /**
     * The pitch layout's content: the song screen's session for the song the screen's view model sings (its name,
     * and the pitch it hears), with [noteRange] the melody's lowest and highest note frequencies, [vocalVolume] the
     * vocals' volume and [showSingerControl] the vocals' button (SingerToggleAction on the
     * journey's session). Restarted by app/compose3/SongGridContentLambda.
     */
    @JvmStatic
    fun pitchContent(
        ready: Boolean, micActive: Boolean, transposition: Int, phrases: List<*>, hits: Int, position: Float,
        noteRange: List<*>, noteCount: Int, vocalVolume: Int, keyButtonVisible: Boolean, scores: Map<*, *>,
        onChangeKey: () -> Unit, onRestart: () -> Unit, onClose: () -> Unit, onScrolled: (Any, Any) -> Unit,
        showSingerControl: Boolean, modifier: Modifier, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1148391006)
        restartComposer.render {
            val model = screenViewModel<SongViewModel>()
            val songData by model.songDataState.collectAsState()
            val sungPitch by model.scrollRequest.collectAsState()
            SongScreenComposables.SongSession(
                modifier, { SongScreenComposables.SongHeader(songData?.name, transposition, keyButtonVisible, onChangeKey) },
                ready, position, sungPitch, noteRange, phrases, hits, noteCount, vocalVolume, onClose, onRestart,
                model.SingerToggleAction("singing_session_journey", model.songId), showSingerControl,
                model.SongEventHandler(2), app.melody.ui.ViewModelAction(model, 10), { app.melody.ui.ViewModelAction(model, 0)() }
            )
        }
        restartComposer.endRestartGroup()?.updateScope(SongGridContentLambda(
            ready, micActive, transposition, phrases as List<Any>, hits, position, noteRange as List<Any>, noteCount,
            vocalVolume, keyButtonVisible, scores as Map<Any, Any>, onChangeKey, onRestart, onClose, onScrolled,
            showSingerControl, modifier, changed, changed1, defaults
        ))
    }

    /** The standard layout: the melody's lowest and highest notes are the view model's; [onRestartLevel] closes it. */
    @JvmStatic
    fun standardSession(
        modifier: Modifier, ready: Boolean, songData: SongData, position: Float, pitch: Float?, title: String?,
        noMode: Boolean, onRestartLevel: Function0<*>, keyButtonVisible: Boolean, phrases: List<*>, hits: Int,
        vocalVolume: Int, sungPitch: Float, moments: List<*>, scores: SessionColors, scale: Float, showScore: Boolean,
        transposition: Int, noteCount: Int, showPitchGuide: Boolean, showProgress: Boolean, micActive: Boolean,
        countdownActive: Boolean, onFinish: Function1<*, *>, onDismissDialog: Any,
        onScrolled: Function2<*, *, *>, onRestart: Function0<*>, onChangeKey: Function0<*>, onVocals: Function0<*>,
        onShowControls: Function0<*>, onLandscape: Function0<*>, timer: Float, content: Any, showLyrics: Boolean,
        onHideControls: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1148394572)
        restartComposer.render {
            SessionEnd(onFinish)
            val model = screenViewModel<SongViewModel>()
            val noteRange = listOf(model.minNoteFrequency.collectAsState().value, model.maxNoteFrequency.collectAsState().value)
            SongScreenComposables.SongSession(
                modifier, { SongScreenComposables.SongHeader(title, transposition, keyButtonVisible) { onChangeKey() } }, ready,
                position, sungPitch, noteRange, phrases, hits, noteCount, vocalVolume, { onRestartLevel() }, { onRestart() },
                { onVocals() }, micActive, model.SongEventHandler(2), app.melody.ui.ViewModelAction(model, 10),
                { app.melody.ui.ViewModelAction(model, 0)() }
            )
        }
        restartComposer.endRestartGroup()?.updateScope(SongPlayerContentLambda(
            modifier, ready, songData, position, pitch, title, noMode, onRestartLevel as () -> Unit,
            keyButtonVisible, phrases as List<Any>, hits, vocalVolume, sungPitch, moments as List<Any>, scores, scale,
            showScore, transposition, noteCount, showPitchGuide, showProgress, micActive, countdownActive,
            onFinish as (Any) -> Unit, onDismissDialog as () -> Unit, onScrolled as (Any, Any) -> Unit,
            onRestart as () -> Unit, onChangeKey as () -> Unit, onVocals as () -> Unit, onShowControls as () -> Unit,
            onLandscape as () -> Unit, timer, content, showLyrics, onHideControls as () -> Unit,
            changed, changed1, changed2, changed3
        ))
    }
}
