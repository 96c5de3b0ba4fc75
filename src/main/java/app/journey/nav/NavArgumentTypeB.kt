/*
 * Fits a navArgument builder block and declares that argument's type as NavType.IntType.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder as g_2
import androidx.navigation.NavType as n0_2

// Sets the navigation argument's type.
object NavArgumentTypeB : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.type = n0_2.IntType
    }
}
