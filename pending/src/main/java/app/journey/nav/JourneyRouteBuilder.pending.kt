/*
 * Renders one journey navigation destination, or completes a stage, depending on the routeId fixed
 * at construction. The four-argument invoke handles routeId 0 by unboxing its arguments into
 * viewModel.completeStage. For every other id it casts the arguments to a scope, a back stack
 * entry, a composer and change flags, and passes them to the typed overload. That overload reads
 * each destination's values from entry.arguments, using fallbacks, and wires callbacks that all
 * point at the same viewModel. Both paths return Unit.
 */
package app.journey.nav

import app.ui.compose2.AnimatedScope
import ui.painter.DispatchLambda
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import functions.QuadFunction
import journeyui.confirmationDialog
import journeyui.journeyHeader
import journeyui.songLoader
import navigation.BackStackEntry
import runtime.UiComposer
import screens.SongScreen
import screens.journeyNotes
import screens.pitchScreen
import screens.playbackPreview
import sessionvideo.showVideo
import sessionvideo.showVideoLimits
import video.VideoPlayerScreen

// routeId selects which destination this shared lambda renders
class JourneyRouteBuilder(@JvmField val viewModel: JourneyItemContainerViewModel, @JvmField val routeId: Int): QuadFunction{
    /**
     * Arguments arrive untyped, so a wrong type throws ClassCastException here. The Number casts
     * accept any boxed numeric type: a Double 2.0 in p2 becomes the Int 2.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // Id 0 is the only id handled in this branch. Every other id, known or not, goes to the
        // typed overload.
        when(routeId) {
            0 -> viewModel.completeStage(p1 as Boolean, (p2 as Number).toInt(), (p3 as Number).toFloat(), (p4 as Number).toFloat())
            else -> invoke(p1 as AnimatedScope, p2 as BackStackEntry, p3 as UiComposer?, (p4 as Number).toInt())
        }
        // Whatever completeStage returns is discarded, so callers always see Unit.
        return Unit
    }

    /**
     * Routes by routeId alone; entry only supplies argument values. A direct call with routeId 0
     * matches no listed case and falls through to the else branch.
     */
    fun invoke(scope: AnimatedScope, entry: BackStackEntry, composer: UiComposer?, changed: Int) {
        when(routeId) {
            //Journey Header
            6 -> {
                val title: String? = null
                // Each callback is a JourneyItemContainerActions over the same viewModel with an
                // integer. No integer repeats across the destinations in this method, so changing
                // one can collide with another.
                val back = JourneyItemContainerActions(viewModel, 17)
                val requestMic = JourneyItemContainerActions(viewModel, 18)
                journeyHeader(title, back, requestMic, null, composer, 0, 9)
            }
            8 -> {
                val audioUrl: String? = null
                val continueAction = JourneyItemContainerActions(viewModel, 21)
                playbackPreview(audioUrl, continueAction, null, composer, 6, 4)
            }
            2 -> confirmationDialog(JourneyItemContainerActions(viewModel, 8), JourneyItemContainerActions(viewModel, 9), JourneyItemContainerActions(viewModel, 10), JourneyItemContainerActions(viewModel, 11), null, composer, 0, 16)
            3 -> {
                // The empty-string fallback applies when arguments is null or the lookup yields
                // null, so songLoader can receive an empty songId.
                val songId = entry.arguments?.getString("songId") ?: ""
                songLoader(songId, JourneyItemContainerActions(viewModel, 12), JourneyItemContainerActions(viewModel, 13), null, null, composer, 0, 24)
            }
            9 -> {
                // Each pitch falls back to 0 when arguments is null.
                val habitualPitch = entry.arguments?.getInt("habitualPitch") ?: 0
                val lowChestPitch = entry.arguments?.getInt("lowChestPitch") ?: 0
                val highHeadPitch = entry.arguments?.getInt("highHeadPitch") ?: 0
                // The argument key habitualPitchAverageVolume feeds the amplitude parameter.
                val averageAmplitude = entry.arguments?.getFloat("habitualPitchAverageVolume") ?: 0.0f
                val testVoice = JourneyItemContainerActions(viewModel, 24)
                val next = JourneyItemContainerActions(viewModel, 25)
                val back = JourneyItemContainerActions(viewModel, 26)
                pitchScreen(habitualPitch, lowChestPitch, highHeadPitch, averageAmplitude, testVoice, next, back, null, null, composer, 0, 384)
            }
            //Song
            1 -> {
                val songId = entry.arguments?.getString("songId") ?: ""
                val preview: Boolean? = null
                val transposition = entry.arguments?.getInt("transposition") ?: 0
                // Both percentage arguments are read as floats and fall back to 0.0f. The preview
                // flag is always null and the following flag is always true.
                val notesMultiplier = entry.arguments?.getFloat("notesPercentage") ?: 0.0f
                val timingMultiplier = entry.arguments?.getFloat("timingPercentage") ?: 0.0f
                // The recording-saved callback is a shared object and is not bound to viewModel,
                // unlike the other two callbacks.
                val onRecordingSaved = DiscardArgLambda
                val back = JourneyItemContainerActions(viewModel, 1)
                val recordingComplete = JourneyItemContainerActions(viewModel, 2)
                SongScreen(songId, preview, true, transposition, notesMultiplier, timingMultiplier, onRecordingSaved, back, recordingComplete, null, composer, 1573248, 514)
            }
            //Session Video
            10 -> {
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                // The fallback size and color apply only when the lookup yields null.
                val videoHeight = entry.arguments?.getInt("videoHeight") ?: 750
                val videoWidth = entry.arguments?.getInt("videoWidth") ?: 894
                val backgroundColor = entry.arguments?.getLong("backgroundColor") ?: 4283376051L
                val screen = entry.arguments?.getString("screenName") ?: ""
                // Session destinations use SessionScreenAction. This one uses ids 1 and 2, and the
                // else branch uses 3 to 5.
                val onComplete = SessionScreenAction(viewModel, 1)
                val back = SessionScreenAction(viewModel, 2)
                showVideo(videoUrl, videoHeight, videoWidth, screen, backgroundColor, null, onComplete, back, null, composer, 0, 288)
            }
            5 -> {
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                // The boolean under the key "landscape" defaults to false and is passed as
                // VideoPlayerScreen's seventh argument.
                val useSongId = entry.arguments?.getBoolean("landscape") ?: false
                // Completion is read from progressManager for the current journeyItemId each time
                // this destination composes.
                val completed = viewModel.progressManager.isCompleted(viewModel.journeyItemId)
                val screen = entry.arguments?.getString("screenName") ?: ""
                val back = JourneyItemContainerActions(viewModel, 3)
                val skip = JourneyItemContainerActions(viewModel, 4)
                val continueAction = JourneyItemContainerActions(viewModel, 5)
                VideoPlayerScreen(videoUrl, screen, null, completed, false, false, useSongId, back, skip, continueAction, null, composer, 196608, 0, 1044)
            }
            //Video
            4 -> {
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                // Unlike case 5, the screen name is fixed rather than read from arguments. The
                // back slot gets NoOpAction and the continue slot gets action 16.
                val screen = "speech_detection_adjusting_video"
                VideoPlayerScreen(videoUrl, screen, null, false, false, false, false, NoOpAction, null, JourneyItemContainerActions(viewModel, 16), null, composer, 12807216, 0, 1348)
            }
            //Notes
            7 -> {
                // This callback uses DispatchLambda with id 29 instead of
                // JourneyItemContainerActions.
                val cySimultaneousNotesSungChangedFun = DispatchLambda(29, viewModel)
                val back = JourneyItemContainerActions(viewModel, 19)
                val recordingComplete = JourneyItemContainerActions(viewModel, 20)
                journeyNotes(null, false, null, false, null, cySimultaneousNotesSungChangedFun, back, NoOpUnitAction, recordingComplete, null, composer, 12586038, 532)
            }
            //Session Video With Limits
            else -> {
                // Every unlisted routeId lands here, including 0, 11 and above, and negatives. The
                // screen name and useSongId are fixed.
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                val screen = "high_notes_vocal_limits_video"
                val completed = viewModel.progressManager.isCompleted(viewModel.journeyItemId)
                val useSongId = false
                val title: String? = null
                val back = SessionScreenAction(viewModel, 3)
                val skip = SessionScreenAction(viewModel, 4)
                val continueAction = SessionScreenAction(viewModel, 5)
                showVideoLimits(videoUrl, screen, title, completed, useSongId, false, back, skip, continueAction, null, composer, 196656, 532)
            }
        }
    }
}
