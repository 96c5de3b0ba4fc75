/*
 * Holds the arguments of one StyledText call and replays them when invoked as a
 * Function2<Composer, Int, Unit>. The stored changed value gets its lowest bit set through
 * updateChangedFlags, and the force argument is not used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import shared.StyledText

class StepTextLambda(
	val text: String,
	val size: Float,
	val modifier: Modifier,
	val primaryColor: Color,
	val secondaryColor: Color,
	val accentColor: Color,
	val changed: Int,
	val flags: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		force: Int
	) {
		StyledText(
			text,
			size,
			modifier,
			primaryColor,
			secondaryColor,
			accentColor,
			composer,
			updateChangedFlags(changed or 1),
			flags
		)
	}
}
