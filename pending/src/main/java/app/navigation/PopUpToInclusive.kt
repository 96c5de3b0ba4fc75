package app.navigation

import v6.PopUpToBuilder

/**
 * Inclusive, so the target destination itself is popped as well.
 */
val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
	inclusive = true
}
