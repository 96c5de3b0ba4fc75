/*
 * The same inclusive pop to the speech detection entry point, via PopUpToInclusiveSpeechB.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateSpeechDetectionB : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("speech_detection_entry_point", PopUpToInclusiveSpeechB)
	}
}
