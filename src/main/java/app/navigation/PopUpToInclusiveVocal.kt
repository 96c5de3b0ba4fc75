/*
 * Inclusive pop-up setting used by NavigateDalteZa, which removes the entry point too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveVocal : (PopUpToBuilder) -> Unit {
	override fun invoke(builder: PopUpToBuilder) {
		builder.inclusive = true
	}
}
