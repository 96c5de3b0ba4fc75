/*
 * Pops back to the onboarding container but keeps that entry on the stack.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateOnboarding : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("onboarding_container", PopUpToExclusive)
	}
}
