/*
 * Routes one navigation callback value, typed as Any?, to a destination chosen by the kind fixed
 * at construction. invoke casts the argument to the type its kind expects (VoiceType,
 * NavigationDestination, Boolean, String or FeedbackLevel) and hands it to a helper. Several
 * helpers branch on kind again to pick a route and nav options. A value of the wrong type for the
 * kind fails at the cast with a ClassCastException.
 */
package app.journey.nav

import androidx.navigation.NavController
import app.navigation.EssenceDalteZaRoute
import app.navigation.FeedbackRoute
import app.navigation.NavigateJourney
import app.navigation.NavigateToDalteZa
import app.navigation.NavigateOnboardingB
import app.navigation.NavigateDalteZa
import app.navigation.NavigateWithPopUp
import app.navigation.NavigationDestination
import audio.pitch.VoiceType
import app.feedback.model.FeedbackLevel
import routing.navigateTo

class JourneyNavigationHandler(val navController: NavController, val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kinds 0, 1, 27 and any value outside 0 to 27 expect a VoiceType; 7 a Boolean; 8 and 21 a
        // String; 14, 24 and 25 a FeedbackLevel; every other kind a NavigationDestination.
        when (kind) {
            0 -> onVoiceType(p1 as VoiceType)
            1 -> onVoiceType(p1 as VoiceType)
            2 -> onDestination(p1 as NavigationDestination)
            3 -> onDestination(p1 as NavigationDestination)
            4 -> onDestination(p1 as NavigationDestination)
            5 -> onDestination(p1 as NavigationDestination)
            6 -> onDestination(p1 as NavigationDestination)
            7 -> {
                val isWithUnlockedList = p1 as Boolean
                // True opens the who_is_singing route with NavigateOnboardingB options; false
                // opens journey with NavigateJourney.
                if (isWithUnlockedList) {
                    navController.navigate("who_is_singing?selectedPurchaseSku={selectedPurchaseSku}", NavigateOnboardingB)
                } else {
                    navController.navigate("journey", NavigateJourney)
                }
            }
            8 -> onNameSelected(p1 as String)
            9 -> onDestination(p1 as NavigationDestination)
            10 -> onDestination(p1 as NavigationDestination)
            11 -> onDestination(p1 as NavigationDestination)
            12 -> onDestination(p1 as NavigationDestination)
            13 -> onDestination(p1 as NavigationDestination)
            14 -> onFeedback(p1 as FeedbackLevel)
            15 -> onDestination(p1 as NavigationDestination)
            16 -> onDestination(p1 as NavigationDestination)
            17 -> onDestination(p1 as NavigationDestination)
            18 -> onDestination(p1 as NavigationDestination)
            19 -> onDestination(p1 as NavigationDestination)
            20 -> onDestination(p1 as NavigationDestination)
            21 -> onNameSelected(p1 as String)
            22 -> onDestination(p1 as NavigationDestination)
            23 -> onDestination(p1 as NavigationDestination)
            24 -> onFeedback(p1 as FeedbackLevel)
            25 -> onFeedback(p1 as FeedbackLevel)
            26 -> onDestination(p1 as NavigationDestination)
            27 -> onVoiceType(p1 as VoiceType)
            else -> onVoiceType(p1 as VoiceType)
        }
    }

    fun onVoiceType(result: VoiceType) {
        // Reached from invoke only with kinds 0, 1, 27 or a value outside 0 to 27, so the else
        // branch serves the last group; for kinds 0 and 1 the result's string form becomes the
        // last route segment.
        when (kind) {
            0 -> {
                navController.navigate("journey_speech_detection/$result", DalteZaNavigation)
            }

            1 -> {
                navController.navigate("journey_speech_celebration/$result", NavigateToDalteZa)
            }
            27 -> {
                navController.navigate("essence_vocal_range_celebration", NavigateDalteZa)
            }
            else -> {
                navController.navigate("essence_habitual_pitch", EssenceDalteZaRoute)
            }
        }
    }

    fun onFeedback(level: FeedbackLevel) {
        // Kind 14 only pops back and builds no route; kind 25, the only other caller reaching
        // else, takes the thank-you route.
        when (kind) {
            14 -> navController.popBackStack()
            24 -> navController.navigate("journey_item_feedback_user_feedback/$level", FeedbackRoute)
            else -> navController.navigate("journey_item_feedback_thank_you/$level", NavigateWithPopUp)
        }
    }

    fun onDestination(destination: NavigationDestination) {
        navigateTo(destination, navController)
    }

    fun onNameSelected(selectedName: String) {
        // Kind 8 opens the song list for the name; kind 21, the other caller, hands the name back
        // to the previous screen.
        if (kind == 8) {
            navController.navigate("library_all_section_songs/$selectedName")
        } else {
            // avatar name
            navController.previousBackStackEntry?.savedStateHandle?.set("avatarName", selectedName)
            // The value is stored before popping, on the entry returned to; if there is no entry,
            // the store is skipped but the pop still happens.
            navController.popBackStack()
        }
    }
}
