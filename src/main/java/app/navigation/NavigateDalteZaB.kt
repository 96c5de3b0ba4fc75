/*
 * Pops to the vocal range entry point route inclusively via PopUpToInclusiveVocalB, and
 * DeferredNavAction index 2 uses it.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateDalteZaB : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}", PopUpToInclusiveVocalB)
	}
}
