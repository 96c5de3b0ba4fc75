package app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * An inclusive pop used by NavigateDalteZaB; the target entry is removed too.
 */
object PopUpToInclusiveVocalB : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
