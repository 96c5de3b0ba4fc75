/*
 * Sets up a navigation argument as a String and, unlike the Boolean, Int and Float ones, gives it
 * no default.
 */
package app.playlist

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

data object SongIdNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg : NavArgumentBuilder) = navArg.run {
        type = NavType.StringType
    }
}
