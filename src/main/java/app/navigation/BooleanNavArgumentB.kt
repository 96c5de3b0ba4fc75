/*
 * Types a navigation argument as Boolean, with false used whenever the route leaves it out.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BooleanNavArgumentB : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}
