/*
 * Declares a Boolean route argument that defaults to false, so a route may leave it out.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgBoolDefaultFalse : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.defaultValue = false
    }
}
