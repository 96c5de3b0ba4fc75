/*
 * The same Boolean argument setup with default true, kept as a separate callable object.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgBoolTrueDefaultB : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.BoolType
		builder.defaultValue = true
	}
}
