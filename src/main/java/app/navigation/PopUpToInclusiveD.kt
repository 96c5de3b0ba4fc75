/*
 * Makes a popUpTo inclusive, popping the target destination along with those above.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveD : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
