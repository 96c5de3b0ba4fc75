/*
 * Sets up a navigation argument as an Int that defaults to 0.
 */
package app.playlist

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

data object IntNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg : NavArgumentBuilder) = navArg.run {
        type = NavType.IntType
        defaultValue = 0
    }
}
