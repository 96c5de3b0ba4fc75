/*
 * Marks a popUpTo as inclusive, so the target destination is removed too.
 */
package app.journey.nav

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveForSong : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
