package app.navigation

import v6.NavArgumentBuilder
import v6.NavType

/**
 * A boolean argument that reads as false when the route omits it.
 */
val AnimationOffArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	defaultValue = false
}
