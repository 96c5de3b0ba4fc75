/*
 * Pop-up settings that also remove the target destination from the stack.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveOnboarding : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
