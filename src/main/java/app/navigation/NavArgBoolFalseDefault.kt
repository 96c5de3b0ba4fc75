/*
 * Declares a navigation argument as Boolean, defaulting to false when a route omits it.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgBoolFalseDefault : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.BoolType
		builder.defaultValue = false
	}
}
