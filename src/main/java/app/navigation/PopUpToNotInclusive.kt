/*
 * popUpTo block that clears inclusive, leaving the target destination on the stack.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
