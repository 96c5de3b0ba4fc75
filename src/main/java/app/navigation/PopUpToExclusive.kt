/*
 * Pop-up settings that leave the target destination itself on the stack.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToExclusive : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = false
	}
}
