package app.navigation

import v6.NavArgumentBuilder
import v6.NavType

/**
 * A float argument, where a missing value reads as 0f.
 */
val FloatArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.FloatType
	defaultValue = 0f
}
