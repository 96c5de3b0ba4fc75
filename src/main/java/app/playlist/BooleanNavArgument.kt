/*
 * Sets up a navigation argument as a Boolean that defaults to false.
 */
package app.playlist

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

data object BooleanNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg : NavArgumentBuilder) = navArg.run {
        type = NavType.BoolType
        defaultValue = false
    }
}
