/*
 * Pops the back stack to the speech_celebration/{voiceType} route, with pop options taken from
 * PopUpToInclusiveSix.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object SpeechCelebrationRoute : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateBuilder: NavOptionsBuilder) {
        navigateBuilder.popUpTo("speech_celebration/{voiceType}", PopUpToInclusiveSix)
    }
}
