/*
 * Navigation-argument setup that declares the argument's type as an integer.
 */
package app.journey.nav

import androidx.navigation.NavArgumentBuilder

object SecondaryNavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = androidx.navigation.NavType.IntType
    }
}
