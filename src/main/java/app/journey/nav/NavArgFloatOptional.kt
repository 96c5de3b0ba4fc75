/*
 * Declares a route argument parsed as a Float, with no default value set.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgFloatOptional : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.FloatType
    }
}
