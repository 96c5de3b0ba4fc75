/*
 * Pops to the vocal range entry point route inclusively via PopUpToInclusiveVocalC, and
 * DeferredNavAction index 5 uses it.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateDalteZaC : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}", PopUpToInclusiveVocalC)
	}
}
