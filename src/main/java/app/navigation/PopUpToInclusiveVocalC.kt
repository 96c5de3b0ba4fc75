package app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * An inclusive pop used by NavigateDalteZaC; the target entry is removed too.
 */
object PopUpToInclusiveVocalC : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
