/*
 * Pop-up option that also removes the target destination from the back stack.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveOptions : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
