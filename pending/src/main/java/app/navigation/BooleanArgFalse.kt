package app.navigation

import v6.NavArgumentBuilder
import v6.NavType

/**
 * Same settings as AnimationOffArg: boolean, and false when absent.
 */
val BooleanArgFalse: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	defaultValue = false
}
