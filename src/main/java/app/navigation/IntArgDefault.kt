/*
 * Declares an integer navigation argument that defaults to 0.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val IntArgDefault: NavArgumentBuilder.() -> Unit = {
	type = NavType.IntType
	defaultValue = 0
}
