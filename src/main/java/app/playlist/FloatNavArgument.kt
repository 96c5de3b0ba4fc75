/*
 * Sets up a navigation argument as a Float that defaults to 0 when not supplied.
 */
package app.playlist

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

data object FloatNavArgument : (NavArgumentBuilder) -> Unit{
    override fun invoke(navArg: NavArgumentBuilder) {
        navArg.run{
            type = NavType.FloatType
            defaultValue = 0f
        }
    }

}
