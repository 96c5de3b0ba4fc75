/*
 * Declares a route argument parsed as an Int, with no default value.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgHidden : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }
}
