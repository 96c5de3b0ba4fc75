/*
 * popUpTo block that sets inclusive, so the target destination is popped too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveSix : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
