/*
 * Navigation options block that pops the back stack to the essence vocal range entry point route,
 * removing that destination too.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object EssenceDalteZaNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            "essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
            PopUpToInclusiveThree
        )
    }
}
