/*
 * Chooses what a singing session shows: a restart dialog when microphone permission has expired,
 * otherwise a standard or a pitch session layout. invoke reads progressState and contentState,
 * builds the callback objects each layout needs from viewModel, scoreFlow and pitchFlow, and
 * forwards everything with packed flag values. Each branch opens replaceable groups on the
 * ComposerImpl and must close them in reverse order. The two layouts share one outer group, which
 * is closed last.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.compose3

import android.content.res.Configuration
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import app.session.RememberedCallbacks
import app.screens.SessionColors
import app.screens.SingingSessionScreens as SessionScreens
import app.loader.SessionFlow
import androidx.compose.ui.Modifier as LayoutModifier
import app.loader.LoadedContent
import app.screens.SingingSessionScreens as SongScreens
import kotlin.jvm.internal.Lambda
import app.loader.ContentState
import app.loader.TimerState
import app.melody.ui.PlaybackCallback
import app.melody.ui.SingerToggleAction
import app.melody.ui.ViewModelAction
import app.melody.ui.ViewModelActionRunner
import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.runtime.ComposerImpl as ComposeContextImpl
import androidx.compose.runtime.State as ValueState
import app.dispatch2.DispatchLambda
import androidx.compose.runtime.Composer.Companion as ComposerMarkers

class SingingSessionLambda(
    val micPermissionExpired: Boolean,
    val onRestartLevel: Function0<Unit>,
    val changedFlags: Int,
    val mode: String?,
    val configuration: Configuration,
    val micEnabled: Boolean,
    val singingEnabled: Boolean,
    val listState: LayoutModifier,
    val paused: Boolean,
    val songData: SongData,
    val startOffset: Float?,
    val subtitle: String,
    val showHints: Boolean,
    val phrases: List<*>,
    val highlights: List<*>,
    val pixelsPerSecond: Float,
    val phraseIndex: Int,
    val playbackPosition: Float,
    val pitchFrames: List<*>,
    val pitchMap: Map<*, *>,
    val noteSpacing: Float,
    val lineCount: Int,
    val fontSize: Float,
    val lineHeight: Float,
    val columnCount: Int,
    val scale: Float,
    val showScore: Boolean,
    val scoreLevel: Int,
    val trackCount: Int,
    val countdownActive: Boolean,
    val palette: SessionColors,
    val showLyrics: Boolean,
    val showPitchGuide: Boolean,
    val showProgress: Boolean,
    val progressState: ValueState<*>,
    val timerState: TimerState,
    val contentState: ContentState,
    val viewModel: SongViewModel,
    val scoreFlow: SessionFlow,
    val sessionTag: String,
    val pitchFlow: SessionFlow
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Body work is skipped only when changed masked with 0xb equals 2 and the composer is
        // skipping; for example, changed 2 can skip, but changed 3 always runs. Every path casts
        // composer to ComposerImpl, so any other Composer implementation throws.
        if ((changed and 0xb) == 2 && (composer as ComposeContextImpl).skipping) {
            composer.skipToGroupEnd()
        } else if (micPermissionExpired) {
            val impl = composer as ComposeContextImpl
            impl.startReplaceableGroup(1148390548)
            // This group holds the remembered restart action. A new one is built through
            // RememberedCallbacks.create only when onRestartLevel changed or the slot is still
            // Empty; otherwise the stored value is reused.
            impl.startReplaceableGroup(1157296644)
            val onRestart = onRestartLevel
            val restartChanged = impl.changed(onRestart)
            val remembered = impl.nextSlot()
            val restartAction = if (restartChanged || remembered === ComposerMarkers.Empty) {
                RememberedCallbacks.create(onRestart, 2, impl)
            } else {
                remembered
            }
            impl.endReplaceableGroup()
            // The remembered value is cast to Function0 for the dialog, and the branch's outer
            // group is closed only after the dialog is emitted.
            SongScreens.messageDialog(
                null, null,
                "Microphone permissions expired. Please restart level.", 0,
                null, restartAction as Function0<*>, impl, 432, 25
            )
            impl.endReplaceableGroup()
        } else {
            val impl = composer as ComposeContextImpl
            impl.startReplaceableGroup(1148390724)
            val isPitchMode = mode == "pitch"
            val flags = changedFlags
            // Pitch mode, or landscape without a mode, uses the pitch session layout
            if (!isPitchMode && (mode != null || configuration.orientation != 2)) {
                impl.startReplaceableGroup(1148394572)
                // progressState must hold a Number and contentState a LoadedContent, or these
                // casts throw during composition.
                val progress = (progressState.value as Number).toFloat()
                val noMode = mode == null
                // The microphone counts as active only when micEnabled and singingEnabled are both
                // true.
                val micActive = micEnabled && singingEnabled
                val timerProgress = SongScreens.timerProgress(timerState)
                val content = contentState.value as LoadedContent
                // This layout does not receive highlights, pitchMap, noteSpacing, lineCount,
                // fontSize or lineHeight, and pixelsPerSecond reaches it only through
                // SongStartCallback. The pitchFlow and scoreFlow casts are checked at runtime only
                // as functions of that arity, because type arguments are erased. Flag example:
                // flags 0x2000 gives (0x2000 shr 12) and 0xe = 2, so 0x40000202 is passed, and any
                // 0x1c00000 bits of flags are kept in place.
                SongScreens.standardSession(
                    listState,
                    paused,
                    songData,
                    progress,
                    startOffset,
                    subtitle,
                    noMode,
                    onRestartLevel,
                    showHints,
                    phrases,
                    columnCount,
                    phraseIndex,
                    playbackPosition,
                    pitchFrames,
                    palette,
                    scale,
                    showScore,
                    scoreLevel,
                    trackCount,
                    showPitchGuide,
                    showProgress,
                    micActive,
                    countdownActive,
                    SongToggleCallback(viewModel, "singing_session_journey", pitchFlow as (Boolean, Int, Any?, Any?) -> Unit, scoreLevel, 1),
                    DispatchLambda(viewModel, 25, onRestartLevel),
                    viewModel.PlaybackCallback(4),
                    ViewModelAction(viewModel, 15),
                    SongStartCallback(viewModel, scoreFlow as (String, Int, Float, String) -> Unit, songData, scoreLevel, pixelsPerSecond, mode ?: ""),
                    viewModel.SingerToggleAction("singing_session_journey", sessionTag),
                    ViewModelAction(viewModel, 16),
                    ViewModelAction(viewModel, 17),
                    timerProgress,
                    content,
                    showLyrics,
                    ViewModelAction(viewModel, 18),
                    impl,
                    ((flags shr 12) and 0xe) or 0x40000200 or ((flags shr 15) and 0x70) or (0x1c00000 and flags),
                    4096,
                    0,
                    512
                )
                impl.endReplaceableGroup()
            } else {
                impl.startReplaceableGroup(1148390845)
                val progress = (progressState.value as Number).toFloat()
                val noMode = mode == null
                val timerProgress = SongScreens.timerProgress(timerState)
                val content = contentState.value as LoadedContent
                val micActive = micEnabled && singingEnabled
                // Example: flags 0x2000 gives shiftedFlags 2 and a first packed value of
                // 0x40000202, while flags 0x80 gives (0x80 shl 15) and 0x1c00000 = 0x400000, so
                // the second value is 0x448008.
                val shiftedFlags = flags shr 12
                // Unlike the standard call, SongStartCallback here takes songData and scoreLevel
                // before the cast scoreFlow. SongToggleCallback ends with 0 instead of 1, and a
                // ViewModelActionRunner tied to onRestartLevel is added.
                SessionScreens.pitchSession(
                    listState,
                    paused,
                    songData,
                    onRestartLevel,
                    progress,
                    startOffset,
                    subtitle,
                    noMode,
                    showHints,
                    phrases,
                    highlights,
                    pixelsPerSecond,
                    phraseIndex,
                    playbackPosition,
                    pitchFrames,
                    pitchMap,
                    noteSpacing,
                    lineCount,
                    fontSize,
                    lineHeight,
                    columnCount,
                    scale,
                    showScore,
                    scoreLevel,
                    trackCount,
                    countdownActive,
                    micActive,
                    palette,
                    SongStartCallback(viewModel, songData, scoreLevel, scoreFlow as (String, Int, Float, String) -> Unit, pixelsPerSecond, mode ?: ""),
                    ViewModelAction(viewModel, 19),
                    ViewModelAction(viewModel, 20),
                    viewModel.PlaybackCallback(5),
                    ViewModelAction(viewModel, 21),
                    ViewModelActionRunner(viewModel, "singing_session_journey", onRestartLevel, 4),
                    ViewModelAction(viewModel, 22),
                    viewModel.SingerToggleAction("singing_session_journey", sessionTag),
                    ViewModelAction(viewModel, 13),
                    SongToggleCallback(viewModel, "singing_session_journey", pitchFlow as (Boolean, Int, Any?, Any?) -> Unit, scoreLevel, 0),
                    timerProgress,
                    content,
                    showLyrics,
                    ViewModelAction(viewModel, 14),
                    impl,
                    (shiftedFlags and 0xe) or 0x40000200 or ((flags shr 15) and 0x70) or (shiftedFlags and 0x1c00),
                    ((flags shl 15) and 0x1c00000) or 0x48008,
                    0,
                    1073741824,
                    0
                )
                impl.endReplaceableGroup()
            }
            // Closes the outer group once whichever layout group ran has been closed.
            impl.endReplaceableGroup()
        }
    }
}
