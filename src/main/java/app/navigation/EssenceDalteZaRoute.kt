/*
 * Pops the back stack up to and including the essence vocal range entry route, matched by its full
 * pattern.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object EssenceDalteZaRoute : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo(
			"essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
			PopUpToEssence
		)
	}
}
