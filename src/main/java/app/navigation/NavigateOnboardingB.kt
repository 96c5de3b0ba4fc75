/*
 * Pops back to the onboarding container and removes that entry as well.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateOnboardingB : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("onboarding_container", PopUpToInclusiveOnboarding)
	}
}
