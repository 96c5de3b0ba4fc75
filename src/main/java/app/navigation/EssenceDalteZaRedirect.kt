/*
 * Pops the back stack up to the essence vocal range entry point route, inclusive through
 * PopUpToInclusiveD, so that entry is removed too.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object EssenceDalteZaRedirect : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        "essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
        PopUpToInclusiveD,
    )
}
