/*
 * Serves as both a stage-completion callback and the content of several navigation destinations,
 * with routeId choosing between them. The four-argument invoke forwards routeId 0's values to the
 * view model's completeStage, and for any other routeId it casts its arguments into the Compose
 * form and renders. That form reads the back stack entry's arguments, binds
 * JourneyItemContainerActions or SessionScreenAction to the same view model with an index that
 * decides abort or completion, and hands everything to the matching stage screen.
 */
package app.journey.nav

import androidx.compose.animation.AnimatedContentScope as AnimatedScope
import ui.painter.DispatchLambda
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import kotlin.Function4 as QuadFunction
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.compose.runtime.Composer as UiComposer
import app.screens.DalteZaHeyScreen as pitchScreen
import app.ui.components.SessionComponents.SimpleVideoComposable as showVideo
import app.journey.nav.JourneyStageScreens.songLoader
import app.ui.components.SessionComponents.HighNotesVocalLimitsVideoComposable as showVideoLimits
import androidx.compose.ui.Modifier
import app.journey.nav.JourneyStageScreens.VideoPlayerScreen

// routeId selects which destination this shared lambda renders
class JourneyRouteBuilder(@JvmField val viewModel: JourneyItemContainerViewModel, @JvmField val routeId: Int): QuadFunction<Any?, Any?, Any?, Any?, Any?>{
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // The Number casts accept any boxed numeric type, so a Double 3.0 reaching p3 still
        // arrives as 3.0f.
        when(routeId) {
            0 -> viewModel.completeStage(p1 as Boolean, (p2 as Number).toInt(), (p3 as Number).toFloat(), (p4 as Number).toFloat())
            else -> invoke(p1 as AnimatedScope, p2 as BackStackEntry, p3 as UiComposer, (p4 as Number).toInt())
        }
        // Every branch returns Unit, so callers see the same result whatever routeId is.
        return Unit
    }

    fun invoke(scope: AnimatedScope, entry: BackStackEntry, composer: UiComposer, changed: Int) {
        // Routes 3, 9, 10, 5 and 4 each pick a screen, and any other routeId falls to the
        // vocal-limits video below.
        when(routeId) {
            // Cases 6, 8 and 2 call screens that are missing and lead from no route; their text
            // stays in pending/.../JourneyRouteBuilder.pending.kt.
            3 -> {
                // A missing songId becomes an empty string and is still passed on.
                val songId = entry.arguments?.getString("songId") ?: ""
                // Index 12 completes the stage, while 13 is in the abort list, so leaving the
                // preview aborts the item.
                songLoader(songId, JourneyItemContainerActions(viewModel, 12), JourneyItemContainerActions(viewModel, 13), null, null, composer, 0, 24)
            }
            9 -> {
                // Bundle.getInt already yields 0 for an absent key, so the elvis defaults only act
                // when the entry has no arguments at all.
                val habitualPitch = entry.arguments?.getInt("habitualPitch") ?: 0
                val lowChestPitch = entry.arguments?.getInt("lowChestPitch") ?: 0
                val highHeadPitch = entry.arguments?.getInt("highHeadPitch") ?: 0
                val averageAmplitude = entry.arguments?.getFloat("habitualPitchAverageVolume") ?: 0.0f
                // Index 24 is not in the abort list, so testing the voice completes the stage.
                val testVoice = JourneyItemContainerActions(viewModel, 24)
                val next = JourneyItemContainerActions(viewModel, 25)
                // Index 26 aborts the item.
                val back = JourneyItemContainerActions(viewModel, 26)
                pitchScreen(habitualPitch, lowChestPitch, highHeadPitch, averageAmplitude, testVoice, next, back, null, null, composer, 0, 384)
            }
            //Session Video
            10 -> {
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                // A present bundle without these keys gives 0 from getInt, so 750 and 894 apply
                // only when arguments is null.
                val videoHeight = entry.arguments?.getInt("videoHeight") ?: 750
                val videoWidth = entry.arguments?.getInt("videoWidth") ?: 894
                val backgroundColor = entry.arguments?.getLong("backgroundColor") ?: 4283376051L
                val screen = entry.arguments?.getString("screenName") ?: ""
                // SessionScreenAction 1 completes the stage, and 2 aborts.
                val onComplete = SessionScreenAction(viewModel, 1)
                val back = SessionScreenAction(viewModel, 2)
                showVideo(videoUrl, videoHeight, videoWidth, screen, backgroundColor, null, onComplete, back, null, composer, 0, 288)
            }
            5 -> {
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                val useSongId = entry.arguments?.getBoolean("landscape") ?: false
                // Whether the item was already completed comes from the progress manager for this
                // journey item, not from the route.
                val completed = viewModel.progressManager.isJourneyCompleted(viewModel.journeyItemId)
                val screen = entry.arguments?.getString("screenName") ?: ""
                // Index 3 aborts, 4 completes the stage as skipped, and 5 completes it.
                val back = JourneyItemContainerActions(viewModel, 3)
                val skip = JourneyItemContainerActions(viewModel, 4)
                val continueAction = JourneyItemContainerActions(viewModel, 5)
                VideoPlayerScreen(videoUrl, screen, null, completed, false, false, useSongId, back, skip, continueAction, null, composer, 196608, 0, 1044)
            }
            //Video
            4 -> {
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                val screen = "speech_detection_adjusting_video"
                // No back is offered here, and only index 16, which completes the stage, reacts to
                // the video's end.
                VideoPlayerScreen(videoUrl, screen, null, false, false, false, false, NoOpAction, null, JourneyItemContainerActions(viewModel, 16), null, composer, 12807216, 0, 1348)
            }
            // Cases 1 (song result) and 7 (notes) likewise stay in the pending copy.
            //Session Video With Limits
            else -> {
                val videoUrl = entry.arguments?.getString("videoFilename") ?: ""
                val screen = "high_notes_vocal_limits_video"
                val completed = viewModel.progressManager.isJourneyCompleted(viewModel.journeyItemId)
                val useSongId = false
                val title: Modifier? = null
                // SessionScreenAction 3 aborts, 4 completes the stage as skipped, and 5 completes
                // it.
                val back = SessionScreenAction(viewModel, 3)
                val skip = SessionScreenAction(viewModel, 4)
                val continueAction = SessionScreenAction(viewModel, 5)
                showVideoLimits(videoUrl, screen, title, completed, useSongId, false, back, skip, continueAction, null, composer, 196656, 532)
            }
        }
    }
}
