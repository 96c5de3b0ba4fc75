/*
 * Sets a navigation argument's type to NavType.BoolType, making it a Boolean argument.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder

object NavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = androidx.navigation.NavType.BoolType
    }
}
