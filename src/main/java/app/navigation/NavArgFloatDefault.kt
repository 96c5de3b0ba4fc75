/*
 * Declares a navigation argument as Float, defaulting to 0.0 when a route omits it.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgFloatDefault : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.FloatType
		builder.defaultValue = 0.0f
	}
}
