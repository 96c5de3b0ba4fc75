/*
 * Declares a route argument parsed as a Boolean, with no default value.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgBool : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
    }
}
