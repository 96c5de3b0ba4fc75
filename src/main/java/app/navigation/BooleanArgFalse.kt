/*
 * Declares a boolean navigation argument whose default is false.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val BooleanArgFalse: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	defaultValue = false
}
