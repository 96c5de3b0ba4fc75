/*
 * Inclusive pop to the speech detection entry point, applied by VoiceTypeHandler index 0.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateSpeechDetectionC : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("speech_detection_entry_point", PopUpToInclusiveSpeechC)
	}
}
