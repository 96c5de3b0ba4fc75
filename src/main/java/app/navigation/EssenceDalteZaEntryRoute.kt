/*
 * Navigation option that pops the back stack up to and including the vocal range entry route,
 * through PopUpToInclusiveSingle.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object EssenceDalteZaEntryRoute : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateBuilder: NavOptionsBuilder) {
        navigateBuilder.popUpTo(
            "essence_vocal_range_entry_point?" +
                "animationOff={animationOff}&speechResultVariant={speechResultVariant}",
            PopUpToInclusiveSingle,
        )
    }
}
