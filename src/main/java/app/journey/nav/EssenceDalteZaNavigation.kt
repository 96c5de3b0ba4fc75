/*
 * Navigation-options lambda that pops the back stack up to and including the essence vocal range
 * detection entry point route.
 */
package app.journey.nav

import androidx.navigation.NavOptionsBuilder

object EssenceDalteZaNavigation : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo("journey_essence_vocal_range_detection_entry_point", PopUpToInclusiveAction)
    }
}
