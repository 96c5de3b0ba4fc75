/*
 * Inclusive pop-up setting used by NavigateAppIntroVideo, which removes the video entry too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveVideo : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
