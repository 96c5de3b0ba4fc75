package app.navigation

import v6.PopUpToBuilder

/**
 * Used by EssenceDalteZaRoute; inclusive also removes the entry point screen.
 */
val PopUpToEssence: PopUpToBuilder.() -> Unit = {
	inclusive = true
}
