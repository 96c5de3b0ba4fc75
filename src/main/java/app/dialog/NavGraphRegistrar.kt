/*
 * Turns a fixed index into one navigation action on the held NavController, so one class can serve
 * as many no-argument callbacks that each fire immediately. Nineteen of the indices simply pop
 * back with navigateUp. The rest navigate to a route paired with a per-case options object, and
 * these routes come from literals, builder helpers or a stored constant. Any index above 28, or
 * below 0, falls to the else branch and opens the vocal range result route. Adding a case means
 * picking an unused index and updating every place that constructs this class with that number.
 */
package app.dialog

import app.journey.nav.JourneyNavigateAction
import app.journey.nav.NavigateDalteZaLambda
import androidx.navigation.NavController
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
import routes.RouteUtils
import bg.uw.ecvtv

class NavGraphRegistrar(
    @JvmField val navigator: NavController,
    @JvmField val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Indices 0, 3–6, 8, 10–12, 14–19, 22 and 26–28 all do nothing but navigateUp,
            // returning one destination back.
            0 -> navigator.navigateUp()
            1 -> {
                // detectionOnly=true is passed as a route argument, unlike index 21, which builds
                // the adjusting video route with skippable=false.
                val route = RouteUtils.buildRouteUrl("journey_speech_detection", null, mapOf("detectionOnly" to true))
                // RouteUtils.buildRouteUrl assembles the route from the base name, a null second
                // argument and the argument map.
                navigator.navigate(route, JourneyNavigateAction)
            }
            2 -> navigator.navigate(
                "journey_speech_detection_adjusting_video/song_adjustment_animation_refined",
                NavigateDalteZaLambda,
            )
            3 -> navigator.navigateUp()
            4 -> navigator.navigateUp()
            5 -> navigator.navigateUp()
            6 -> navigator.navigateUp()
            7 -> navigator.navigate(
                SpeechRoute.buildRoute(),
                NavigateOnboarding,
            )
            8 -> navigator.navigateUp()
            9 -> navigator.navigate("song_request_thank_you", SongRequestRoute)
            10 -> navigator.navigateUp()
            11 -> navigator.navigateUp()
            12 -> navigator.navigateUp()
            // The destination here is held in ecvtv.sOXGEyB rather than written as a literal.
            13 -> navigator.navigate(ecvtv.sOXGEyB, NavigateAppIntroVideo)
            14 -> navigator.navigateUp()
            15 -> navigator.navigateUp()
            16 -> navigator.navigateUp()
            17 -> navigator.navigateUp()
            18 -> navigator.navigateUp()
            19 -> navigator.navigateUp()
            20 -> navigator.navigate(
                "speech_detection",
                SpeechDetectionIntroNavigation,
            )
            21 -> navigator.navigate(
                SpeechDetectionRoute.buildRoute(skippable = false),
                NavigateSpeechDetection,
            )
            22 -> navigator.navigateUp()
            // Indices 23, 24 and 25 all target the same "library" route and differ only in the
            // options object handed to navigate.
            23 -> navigator.navigate("library", SpeechDetectionAdjustingVideoNavigation)
            24 -> navigator.navigate("library", LibraryNavigateOptions)
            25 -> navigator.navigate("library", NavigateSpeechDetectionB)
            26 -> navigator.navigateUp()
            27 -> navigator.navigateUp()
            28 -> navigator.navigateUp()
            else -> navigator.navigate("essence_vocal_range_result", EssenceDalteZaRedirect)
        }
    }
}
