/*
 * Pops back to the speech result route inclusively, using the same pattern as
 * SpeechResultNavigation with PopUpToInclusiveFour.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object SpeechResultWithPopUpNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            "speech_result/{voiceType}?animationOff={animationOff}&variant={variant}&disableCta={disableCta}",
            PopUpToInclusiveFour
        )
    }
}
