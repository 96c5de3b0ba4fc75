/*
 * Declares a boolean navigation argument that defaults to false.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val AnimationOffArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	defaultValue = false
}
