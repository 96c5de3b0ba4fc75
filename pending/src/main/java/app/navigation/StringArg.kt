package app.navigation

import v6.NavArgumentBuilder
import v6.NavType

/**
 * Declares a boolean type and sets no default value here.
 */
val StringArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
}
