/*
 * Pops back to the speech detection entry point, removing that entry as well.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateSpeechDetection : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("speech_detection_entry_point", PopUpToInclusiveSpeech)
	}
}
