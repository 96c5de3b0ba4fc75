/*
 * Pops the back stack up to and including the speech result route, matched by its full pattern.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object SpeechResultRoute : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo(
			"speech_result/{voiceType}?animationOff={animationOff}&variant={variant}&disableCta={disableCta}",
			PopUpToSpeech
		)
	}
}
