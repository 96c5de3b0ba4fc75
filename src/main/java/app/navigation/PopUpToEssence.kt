package app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Used by EssenceDalteZaRoute; inclusive also removes the entry point screen.
 */
val PopUpToEssence: PopUpToBuilder.() -> Unit = {
	inclusive = true
}
