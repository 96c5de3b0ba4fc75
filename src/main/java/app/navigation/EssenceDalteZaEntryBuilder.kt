/*
 * Pops the back stack up to the essence vocal range entry point route, with the pop configured by
 * PopUpToInclusiveSingle under a local alias.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.navigation.PopUpToInclusiveSingle as EssenceDalteZaPopUpTo

object EssenceDalteZaEntryBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        "essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
        EssenceDalteZaPopUpTo,
    )
}
