/*
 * Inclusive pop-up setting, paired with NavigateSpeechDetectionB, so the target is removed too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveSpeechB : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
