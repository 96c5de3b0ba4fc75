/*
 * Maps a caseIndex to one speech or journey destination. The four-argument invoke has two roles.
 * For caseIndex 5 it is a navigation callback that takes three ints and a float and navigates to
 * the high chest pitch route. For every other index it casts its inputs and forwards them to the
 * typed composable invoke. That method reads the entry's arguments, applies defaults for missing
 * values and calls the matching screen with callbacks bound to navController. Case 6 hands a
 * SpeechNavDestinations with caseIndex 5 to the habitual pitch screen, so that screen navigates
 * through this same class.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.init.ChestPitchLambda as EssenceFlowRoute
import app.journey.JourneyComposables
import app.journey.nav.JourneyNavigationHandler
import app.journey.nav.JourneyNavigationLauncher
import app.dialog.NavGraphRegistrar
import app.screens.CoroutineLaunchers
import app.screens.ScreenComposables
import app.screens.DalteZaHeyScreen
import app.screens.DalteZaHummScreen
import app.ui.common.ComposeUtils
import app.ui.nav.SessionScreens
import app.dalteza.SwitchLambda
import audio.pitch.VoiceType
import app.speech.SpeechMode as SpeechResultVariant
import z1.IA.JHwYzmkNaC
import zf.ITU.ddzhfPp

class SpeechNavDestinations(
    val navController: NavController,
    val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Indices 0 to 4 and any index other than 5 take this cast-and-forward path, and the inputs
     * must match the composable signature or a cast throws.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (caseIndex) {
            0, 1, 2, 3, 4 -> invoke(
                first as AnimatedVisibilityScope,
                second as NavBackStackEntry,
                third as Composer,
                (fourth as Number).toInt(),
            )

            // This branch serves the instance that case 6 creates and passes to HabitualPitch, and
            // its four arguments are numbers, not composable inputs.
            5 -> {
                // Navigates to the high chest pitch screen with the four values as path segments.
                val firstValue = (first as Number).toInt()
                val secondValue = (second as Number).toInt()
                val thirdValue = (third as Number).toInt()
                // Only the fourth value becomes a Float, so it always prints with a decimal point,
                // and the first three truncate through toInt. For example, 180.7, 220, 260 and 4
                // give essence_high_chest_pitch/180/220/260/4.0.
                val fourthValue = (fourth as Number).toFloat()
                val route = "essence_high_chest_pitch/$firstValue/$secondValue/$thirdValue/$fourthValue"
                // EssenceDalteZaEntryRoute pops through the vocal range entry route, including
                // that route, before this destination is pushed.
                navController.navigate(route, EssenceDalteZaEntryRoute)
            }

            else -> invoke(
                first as AnimatedVisibilityScope,
                second as NavBackStackEntry,
                third as Composer,
                (fourth as Number).toInt(),
            )
        }
    }

    /**
     * Branches that need values take them from backStackEntry.arguments. A null bundle falls back
     * to false, 0, 0.0f or an empty string, but the getSerializable reads cast to non-null types
     * and need the argument present.
     */
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The bundle key for the int read in cases 6 and 7 comes from ddzhfPp.QUp and is fetched
        // once per call.
        val key = ddzhfPp.QUp
        when (caseIndex) {
            0 -> {
                // Requires voiceType to be present, since the cast to non-null VoiceType throws on
                // a missing argument or a null bundle.
                val voiceType = backStackEntry.arguments?.getSerializable("voiceType") as VoiceType
                ScreenComposables.VoiceTypeScreen(voiceType, NavGraphRegistrar(navController, 21), null, composer, 0, 4)
            }

            1 -> {
                // A missing videoFilename becomes an empty string instead of null.
                val videoFilename = backStackEntry.arguments?.getString("videoFilename") ?: ""
                val videoName = JHwYzmkNaC.SnkcMCSZQtGJ
                val skippable = backStackEntry.arguments?.getBoolean("skippable") ?: false
                // skippable and pauseable come from the arguments, while the two flags after them
                // are fixed to false.
                ComposeUtils.VideoPlayerScreen(
                    videoFilename,
                    videoName,
                    null,
                    skippable,
                    backStackEntry.arguments?.getBoolean("pauseable") ?: false,
                    false,
                    false,
                    NavGraphRegistrar(navController, 22),
                    null,
                    NavGraphRegistrar(navController, 23),
                    null,
                    composer,
                    48,
                    0,
                    1380,
                )
            }

            // Unlike cases 1 and 10, the intro video ignores any skippable or pauseable argument.
            // It fixes both to false, sets the following flag to true and uses a fixed video name.
            2 -> {
                val videoFilename = backStackEntry.arguments?.getString("videoFilename") ?: ""
                ComposeUtils.VideoPlayerScreen(
                    videoFilename,
                    "speech_detection_intro_video",
                    null,
                    false,
                    false,
                    true,
                    false,
                    NavGraphRegistrar(navController, 19),
                    null,
                    NavGraphRegistrar(navController, 20),
                    null,
                    composer,
                    199728,
                    0,
                    1364,
                )
            }

            3 -> {
                // The same variant goes to the screen and to VoiceTypeHandler, so the handler acts
                // on the variant the screen shows.
                val variant = backStackEntry.arguments?.getSerializable("speechResultVariant") as SpeechResultVariant
                CoroutineLaunchers.SpeechResult(
                    null,
                    backStackEntry.arguments?.getBoolean("detectionOnly") ?: false,
                    variant,
                    NavGraphRegistrar(navController, 24),
                    NavGraphRegistrar(navController, 25),
                    VoiceTypeHandler(navController, variant),
                    null,
                    composer,
                    0,
                    65,
                )
            }

            4 -> {
                // The "variant" key is read here for the handlers and read again inline for the
                // screen argument.
                val variant = backStackEntry.arguments?.getSerializable("variant") as SpeechResultVariant
                val voiceType = backStackEntry.arguments?.getSerializable("voiceType") as VoiceType
                val animationOff = backStackEntry.arguments?.getBoolean("animationOff") ?: false
                val disableCta = backStackEntry.arguments?.getBoolean("disableCta") ?: false
                // VoiceTypeHandler takes the variant first here, the reverse of the argument order
                // in case 3, and SwitchLambda gets case 3 with the same variant.
                ScreenComposables.SpeechResultVariantScreen(
                    voiceType,
                    animationOff,
                    null,
                    backStackEntry.arguments?.getSerializable("variant") as SpeechResultVariant,
                    disableCta,
                    false,
                    false,
                    VoiceTypeHandler(variant, navController),
                    SwitchLambda(navController, 3, variant),
                    NavGraphRegistrar(navController, 26),
                    null,
                    composer,
                    0,
                    0,
                    1124,
                )
            }

            6 -> {
                // Missing pitch and volume default to 0 and 0.0f, so the screen always receives
                // numbers.
                val habitualPitch = backStackEntry.arguments?.getInt("habitualPitch") ?: 0
                val averageVolume =
                    backStackEntry.arguments?.getFloat(
                        "habitualPitchAverageVolume",
                    ) ?: 0.0f
                // SpeechNavDestinations(navController, 5) is the screen's four-argument callback.
                // Calling it navigates to the high chest pitch route built in the caseIndex 5
                // branch of the generic invoke.
                ScreenComposables.HabitualPitch(
                    habitualPitch,
                    averageVolume,
                    backStackEntry.arguments?.getInt(key) ?: 0,
                    SpeechNavDestinations(navController, 5),
                    NavGraphRegistrar(navController, 27),
                    NavGraphRegistrar(navController, 28),
                    null,
                    null,
                    composer,
                    0,
                    192,
                )
            }

            7 -> {
                val habitualPitch = backStackEntry.arguments?.getInt("habitualPitch") ?: 0
                // Uses the same key as case 6 and defaults to 0.
                val keyedPitch = backStackEntry.arguments?.getInt(key) ?: 0
                val headPitch = backStackEntry.arguments?.getInt("highHeadPitch") ?: 0
                DalteZaHeyScreen(
                    habitualPitch,
                    keyedPitch,
                    headPitch,
                    backStackEntry.arguments?.getFloat("habitualPitchAverageVolume") ?: 0.0f,
                    NavGraphRegistrar(navController, 29),
                    DeferredNavAction(navController, 0),
                    DeferredNavAction(navController, 1),
                    null,
                    null,
                    composer,
                    0,
                    384,
                )
            }

            8 -> {
                // Takes nothing from the entry: the variant is fixed to
                // SpeechResultVariant.STANDALONE and both boolean slots to false.
                CoroutineLaunchers.ResultScreen(
                    null,
                    false,
                    null,
                    false,
                    SpeechResultVariant.STANDALONE,
                    JourneyNavigationHandler(navController, 27),
                    DeferredNavAction(navController, 2),
                    DeferredNavAction(navController, 3),
                    DeferredNavAction(navController, 4),
                    null,
                    composer,
                    27702,
                    516,
                )
            }

            9 -> {
                // Unlike case 0, no voice type is read, and null is passed in its place.
                ScreenComposables.VoiceTypeScreen(null, DeferredNavAction(navController, 5), null, composer, 6, 4)
            }

            10 -> {
                val videoFilename = backStackEntry.arguments?.getString("videoFilename") ?: ""
                val skippable = backStackEntry.arguments?.getBoolean("skippable") ?: false
                // Same shape as case 1, but with a fixed video name and DeferredNavAction cases 6
                // and 7 in place of the NavGraphRegistrar callbacks.
                ComposeUtils.VideoPlayerScreen(
                    videoFilename,
                    "speech_detection_adjusting_video",
                    null,
                    skippable,
                    backStackEntry.arguments?.getBoolean("pauseable") ?: false,
                    false,
                    false,
                    DeferredNavAction(navController, 6),
                    null,
                    DeferredNavAction(navController, 7),
                    null,
                    composer,
                    48,
                    0,
                    1380,
                )
            }

            11 -> {
                val animationOff = backStackEntry.arguments?.getBoolean("animationOff") ?: false
                val variant = backStackEntry.arguments?.getSerializable("speechResultVariant") as SpeechResultVariant
                // Compared with case 8, animationOff and the variant come from the arguments, the
                // fourth argument is true, and EmptyLambda fills the slot after
                // JourneyNavigationHandler.
                CoroutineLaunchers.ResultScreen(
                    null,
                    animationOff,
                    null,
                    true,
                    variant,
                    JourneyNavigationHandler(navController, 28),
                    EmptyLambda,
                    DeferredNavAction(navController, 8),
                    DeferredNavAction(navController, 9),
                    null,
                    composer,
                    1575942,
                    516,
                )
            }

            12 -> {
                // Reads nothing from the entry and only wires EssenceFlowRoute case 3 and
                // DeferredNavAction cases 10 and 11 to navController.
                JourneyComposables.Intro(
                    EssenceFlowRoute(navController, 3),
                    DeferredNavAction(navController, 10),
                    DeferredNavAction(navController, 11),
                    null,
                    null,
                    composer,
                    0,
                    24,
                )
            }

            13 -> {
                val habitualPitch = backStackEntry.arguments?.getInt("habitualPitch") ?: 0
                val averageVolume =
                    backStackEntry.arguments?.getFloat(
                        "habitualPitchAverageVolume",
                    ) ?: 0.0f
                // The callbacks are JourneyNavigationLauncher case 4 and DeferredNavAction cases
                // 12 and 13.
                DalteZaHummScreen(
                    habitualPitch,
                    averageVolume,
                    JourneyNavigationLauncher(navController, 4),
                    DeferredNavAction(navController, 12),
                    DeferredNavAction(navController, 13),
                    null,
                    null,
                    composer,
                    0,
                    96,
                )
            }

            else -> {
                // Any caseIndex not matched above ends here and renders a session for
                // journeyItemId, where a missing id becomes an empty string.
                val journeyItemId = backStackEntry.arguments?.getString("journeyItemId") ?: ""
                SessionScreens.Session(
                    journeyItemId,
                    DeferredNavAction(navController, 16),
                    JourneyItemHandler(navController, 0),
                    null,
                    null,
                    composer,
                    0,
                    24,
                )
            }
        }
    }
}
