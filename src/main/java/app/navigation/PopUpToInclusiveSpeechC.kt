/*
 * Inclusive pop-up setting, paired with NavigateSpeechDetectionC, so the target is removed too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveSpeechC : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
