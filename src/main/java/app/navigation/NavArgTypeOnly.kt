/*
 * Types a navigation argument as Float but sets no default value.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgTypeOnly : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.FloatType
	}
}
