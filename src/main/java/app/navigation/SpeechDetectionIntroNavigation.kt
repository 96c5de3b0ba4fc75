/*
 * Pops the back stack through the speech detection intro video route, removing that destination as
 * well.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object SpeechDetectionIntroNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            "speech_detection_intro_video/{videoFilename}",
            PopUpToInclusiveTwo
        )
    }
}
