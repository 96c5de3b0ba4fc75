package app.dialog

import app.journey.nav.JourneyNavigateAction
import app.journey.nav.NavigateDalteZaLambda
import app.nav.NavController
import app.navigation.EssenceDalteZaRedirect
import app.navigation.LibraryNavigateOptions
import app.navigation.NavigateAppIntroVideo
import app.navigation.NavigateOnboarding
import app.navigation.NavigateSpeechDetection
import app.navigation.NavigateSpeechDetectionB
import app.navigation.SongRequestRoute
import app.navigation.SpeechDetectionAdjustingVideoNavigation
import app.navigation.SpeechDetectionIntroNavigation
import app.navigation.SpeechDetectionRoute
import app.navigation.SpeechRoute
import app.routes.buildRouteUrlWithDefaults
import bg.uw.ecvtv

/**
 * A no-argument callback whose effect is fixed by index at construction, so each index always maps
 * to one navigation action.
 */
class NavGraphRegistrar(
    @JvmField val navigator: NavController,
    @JvmField val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 0 to 28 are handled explicitly; any other value, including negatives, goes to
        // the vocal range result redirect instead of failing.
        when (index) {
            0 -> navigator.goBack()
            1 -> {
                // detectionOnly=true is passed as a route argument, unlike index 21, which builds
                // the speech detection route with detectionOnly=false.
                val route = buildRouteUrlWithDefaults("journey_speech_detection", arguments = mapOf("detectionOnly" to true))
                navigator.navigate(route, JourneyNavigateAction)
            }
            2 -> navigator.navigate(
                "journey_speech_detection_adjusting_video/song_adjustment_animation_refined",
                NavigateDalteZaLambda,
            )
            3 -> navigator.goBack()
            4 -> navigator.goBack()
            5 -> navigator.goBack()
            6 -> navigator.goBack()
            7 -> navigator.navigate(
                SpeechRoute.buildRoute(),
                NavigateOnboarding,
            )
            8 -> navigator.goBack()
            9 -> navigator.navigate("song_request_thank_you", SongRequestRoute)
            10 -> navigator.goBack()
            11 -> navigator.goBack()
            12 -> navigator.goBack()
            13 -> navigator.navigate(ecvtv.sOXGEyB, NavigateAppIntroVideo)
            14 -> navigator.goBack()
            15 -> navigator.goBack()
            16 -> navigator.goBack()
            17 -> navigator.goBack()
            18 -> navigator.goBack()
            19 -> navigator.goBack()
            20 -> navigator.navigate(
                "speech_detection?detectionOnly={detectionOnly}&speechResultVariant={speechResultVariant}",
                SpeechDetectionIntroNavigation,
            )
            21 -> navigator.navigate(
                SpeechDetectionRoute.buildRoute(detectionOnly = false),
                NavigateSpeechDetection,
            )
            22 -> navigator.goBack()
            // Indices 23, 24 and 25 all go to "library" and differ only in the options object
            // passed with the navigation.
            23 -> navigator.navigate("library", SpeechDetectionAdjustingVideoNavigation)
            24 -> navigator.navigate("library", LibraryNavigateOptions)
            25 -> navigator.navigate("library", NavigateSpeechDetectionB)
            26 -> navigator.goBack()
            27 -> navigator.goBack()
            28 -> navigator.goBack()
            else -> navigator.navigate("essence_vocal_range_result", EssenceDalteZaRedirect)
        }
    }
}
