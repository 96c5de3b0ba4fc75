/*
 * Declares a float navigation argument that defaults to 0.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val FloatArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.FloatType
	defaultValue = 0f
}
