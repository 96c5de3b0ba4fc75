/*
 * Navigation options block that pops the back stack to the speech result route, removing that
 * destination as well.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object SpeechResultNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            "speech_result/{voiceType}?animationOff={animationOff}&variant={variant}&disableCta={disableCta}",
            PopUpToInclusiveOne
        )
    }
}
