/*
 * Registers the journey item container's stage destinations on a NavGraphBuilder when invoked, so
 * it must run inside a NavHost's graph block with the same controller. Most destinations wrap a
 * route builder, chosen by its numeric id, in TrackedComposableLambda, and each builder's id picks
 * which screen and which stage callbacks it renders. The vocal range steps form a nested graph
 * that passes each measured pitch on in the next route's path. The last four destinations render
 * JourneyStageScreens directly instead.
 */
package app.journey.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.screens.TrackedComposableLambda
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel

/**
 * The inner graph of the journey item container: one destination for each route that
 * [JourneyItemContainerViewModel.startStage] and [JourneyItemContainerViewModel.completeStage] emit
 * and for the routes the stage screens open, with the content lambdas [JourneyRouteBuilder] and
 * [JourneyRouteBuilder2] and the argument objects of this package. The first commit holds the
 * content and the argument objects but not this registration; the patterns are those its route
 * builders fill (the view model, ZalnoNoAdjustmentRoute, JourneySongRouteBuilder, the navigation
 * callbacks), query keys mapped to the argument names the screens read (`file` is `videoFilename`).
 */
class JourneyItemGraph(
    private val viewModel: JourneyItemContainerViewModel,
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {

    /**
     * Every {name} placeholder in a route pattern needs a navArgument of the same name; path
     * segments must be filled when navigating, while query parameters may be left out.
     */
    override fun invoke(builder: NavGraphBuilder) {
        val vm = viewModel
        val nc = navController
        // Shown until the first stage's route arrives.
        builder.composable(START) {}
        // mode is declared nullable, so a song route built without it resolves mode to null.
        builder.composable(
            "journey_song/{songId}/{isJourney}/{transposition}?initialPosition={initialPosition}&mode={mode}",
            listOf(
                navArgument("songId", NavArgumentConfig),
                navArgument("isJourney", DefaultNavArgumentConfig),
                navArgument("transposition", NavArgumentInitializer),
                navArgument("initialPosition", NavArgFloatDefault),
                navArgument("mode") { nullable = true },
            ),
            content = TrackedComposableLambda(JourneyRouteBuilder2(vm, nc, 0), true, 0),
        )
        // Both trailing query parameters that are declared nullable may be omitted by the caller.
        builder.composable(
            "journey_song_range_adjustment/{songId}/{isJourney}/{isStaticStage}/{showGuidance}/{initialTransposition}" +
                "?songPosition={songPosition}&fromSongScreen={fromSongScreen}&mode={mode}" +
                "&initialTranspositionForGuidance={initialTranspositionForGuidance}",
            listOf(
                navArgument("songId", NavArgumentConfig),
                navArgument("isJourney", NavArgLambdaD),
                navArgument("isStaticStage", NavArgLambdaE),
                navArgument("showGuidance", NavArgumentTypeH),
                navArgument("initialTransposition", NavArgumentTypeB),
                navArgument("songPosition", NavArgLambdaA),
                navArgument("fromSongScreen", NavArgumentTypeHAlt),
                navArgument("mode") { nullable = true },
                navArgument("initialTranspositionForGuidance") { nullable = true },
            ),
            content = TrackedComposableLambda(JourneyRouteBuilder2(vm, nc, 1), true, 1),
        )
        builder.composable(
            "journey_static_level/{pedagogyId}/{transposition}",
            listOf(navArgument("pedagogyId", NavArgumentConfig), navArgument("transposition", SecondaryNavArgumentConfig)),
            content = TrackedComposableLambda(JourneyRouteBuilder2(vm, nc, 2), true, 2),
        )
        // Builder 3 passes actions 12 and 13 to songLoader: 12 completes the stage, and 13 is in
        // the abort list, so it aborts the item; a missing songId becomes an empty string.
        builder.composable(
            "journey_song_preview/{songId}",
            listOf(navArgument("songId", NavArgumentConfig)),
            content = TrackedComposableLambda(JourneyRouteBuilder(vm, 3), true, 3),
        )
        // Builder 5 wires back to action 3 (abort), skip to 4 (completeStage(true)) and continue
        // to 5 (completeStage()).
        builder.composable(
            "journey_video_screen/{screenName}?file={videoFilename}&landscape={landscape}",
            listOf(
                navArgument("screenName", NavArgumentConfig),
                navArgument("videoFilename", NavArgumentConfig),
                navArgument("landscape", NavArgBoolDefaultFalse),
            ),
            content = TrackedComposableLambda(JourneyRouteBuilder(vm, 5), true, 5),
        )
        // Builder 10 falls back to 750 by 894 only when the entry has no arguments;
        // SessionScreenAction 1 completes the stage and 2 aborts it.
        builder.composable(
            "journey_video_with_cta_screen/{screenName}?file={videoFilename}&videoHeight={videoHeight}" +
                "&videoWidth={videoWidth}&backgroundColor={backgroundColor}",
            listOf(
                navArgument("screenName", NavArgumentConfig),
                navArgument("videoFilename", NavArgumentConfig),
                navArgument("videoHeight", NavArgHidden),
                navArgument("videoWidth", NavArgDefault),
                navArgument("backgroundColor", NavArgumentConfigurer.INSTANCE),
            ),
            content = TrackedComposableLambda(JourneyRouteBuilder(vm, 10), true, 10),
        )
        // Id 11 has no branch of its own in JourneyRouteBuilder, so its else branch renders the
        // limits video with a fixed screen name; SessionScreenAction 3, 4 and 5 abort, skip and
        // complete.
        builder.composable(
            "high_notes_vocal_limits_video_screen?file={videoFilename}",
            listOf(navArgument("videoFilename") { nullable = true }),
            content = TrackedComposableLambda(JourneyRouteBuilder(vm, 11), true, 11),
        )
        // Builder 4 ignores any screen name and continues with action 16, which completes the
        // stage.
        builder.composable(
            "journey_speech_detection_adjusting_video/{videoFilename}",
            listOf(navArgument("videoFilename", NavArgumentConfig)),
            content = TrackedComposableLambda(JourneyRouteBuilder(vm, 4), true, 4),
        )
        // The tracked id (12) differs from the lambda's own index (1); the two numbers are
        // independent.
        builder.composable(
            "journey_speech_detection/{voiceType}",
            listOf(navArgument("voiceType", VoiceTypeNavArgumentConfig)),
            content = TrackedComposableLambda(NavRouteLambda(nc, 1), true, 12),
        )
        builder.composable(
            "journey_speech_celebration/{voiceType}",
            listOf(navArgument("voiceType", SongIdArgumentBuilder)),
            content = TrackedComposableLambda(NavRouteLambda(nc, 2), true, 13),
        )
        // The vocal range test inside the item: habitual pitch, low chest, high head, high chest.
        val essence = NavGraphBuilder(builder.provider, "journey_essence_habitual_pitch", "journey_essence_vocal_range_detection_entry_point")
        // The nested graph's start is habitual pitch, so navigating to the entry point route opens
        // this step first.
        essence.composable(
            "journey_essence_habitual_pitch",
            content = TrackedComposableLambda(JourneyRouteBuilder2(vm, nc, 4), true, 14),
        )
        // Each later step carries the values measured earlier in its path, so the route builder
        // must fill them all.
        essence.composable(
            "journey_essence_low_chest_pitch/{habitualPitch}/{habitualPitchAverageVolume}",
            listOf(navArgument("habitualPitch", NavArgumentTypeBAlt), navArgument("habitualPitchAverageVolume", NavArgLambdaB)),
            content = TrackedComposableLambda(JourneyRouteBuilder2(vm, nc, 5), true, 15),
        )
        essence.composable(
            "journey_essence_high_head_pitch/{habitualPitch}/{lowChestPitch}/{habitualPitchAverageVolume}",
            listOf(
                navArgument("habitualPitch", NavArgumentTypeBOther),
                navArgument("lowChestPitch", NavArgOptional),
                navArgument("habitualPitchAverageVolume", NavArgumentTypeF),
            ),
            content = TrackedComposableLambda(JourneyRouteBuilder2(vm, nc, 6), true, 16),
        )
        // Builder 9 reads every value with a zero fallback; action 24 completes the stage while 25
        // and 26 are in the abort list.
        essence.composable(
            "journey_essence_high_chest_pitch/{habitualPitch}/{lowChestPitch}/{highHeadPitch}/{habitualPitchAverageVolume}",
            listOf(
                navArgument("habitualPitch", NavArgRequired),
                navArgument("lowChestPitch", app.navigation.NavArgumentTypeB),
                navArgument("highHeadPitch", app.navigation.StringNavArgumentEighth),
                navArgument("habitualPitchAverageVolume", NavArgumentTypeFAlt),
            ),
            content = TrackedComposableLambda(JourneyRouteBuilder(vm, 9), true, 17),
        )
        // The nested graph is built when it is added here, so all of its steps must be registered
        // on essence before this call.
        builder.destination(essence)
        builder.composable(
            "journey_vocal_range_intro",
            content = TrackedComposableLambda(JourneyRouteBuilder2(vm, nc, 3), true, 18),
        )
        // The loop variable is fresh for each pass, so each of the three destinations hands its
        // own route string to StageScreen.
        for (route in listOf("journey_vocal_range", "journey_vocal_range_result", "journey_vocal_range_celebration")) {
            builder.composable(route) { JourneyStageScreens.StageScreen(route, vm, androidx.compose.runtime.currentComposer) }
        }
        builder.composable("feedback_on_range") { JourneyStageScreens.FeedbackOnRangeScreen(vm, androidx.compose.runtime.currentComposer) }
    }

    /**
     * START is registered with empty content, so nothing is drawn until the view model navigates
     * to a stage route.
     */
    companion object {
        /** The inner graph's start: empty until the view model emits the first stage. */
        const val START = "journey_item_stage"
    }
}
