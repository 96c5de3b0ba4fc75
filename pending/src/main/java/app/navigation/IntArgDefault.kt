package app.navigation

import v6.NavArgumentBuilder
import v6.NavType

/**
 * An integer argument, where a missing value reads as 0.
 */
val IntArgDefault: NavArgumentBuilder.() -> Unit = {
	type = NavType.IntType
	defaultValue = 0
}
