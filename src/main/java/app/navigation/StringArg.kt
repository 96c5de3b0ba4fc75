/*
 * Declares a boolean navigation argument with no default value.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
}
