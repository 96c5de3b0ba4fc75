/*
 * Navigation options that pop the stack to the vocal range entry point route, removing that entry
 * too.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateDalteZa : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}", PopUpToInclusiveVocal)
	}
}
