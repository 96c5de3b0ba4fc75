/*
 * Navigation options that pop back to the intro video route, removing it too.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateAppIntroVideo : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("app_intro_video/{videoFilename}", PopUpToInclusiveVideo)
	}
}
