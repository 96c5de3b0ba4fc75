/*
 * Types a navigation argument as Float, defaulting to 0.0 when the route omits it.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object FloatNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.FloatType
        builder.defaultValue = 0.0f
    }
}
