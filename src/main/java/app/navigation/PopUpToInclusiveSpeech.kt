/*
 * Inclusive pop-up setting, paired with NavigateSpeechDetection for its entry point.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveSpeech : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
