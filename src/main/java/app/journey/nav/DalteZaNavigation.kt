/*
 * Navigation-options lambda that pops the back stack up to the vocal range journey route, with
 * PopUpToInclusiveDefault options.
 */
package app.journey.nav

import androidx.navigation.NavOptionsBuilder

object DalteZaNavigation : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo("journey_vocal_range", PopUpToInclusiveDefault)
    }
}
