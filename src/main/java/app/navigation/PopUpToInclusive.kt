/*
 * Pop options that also remove the target destination itself.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
	inclusive = true
}
