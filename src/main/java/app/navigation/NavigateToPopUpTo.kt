/*
 * Pops the back stack up to the destination given by ZacTPboWj.agrpQqxmgYUoOpK, inclusively
 * through PopUpToInclusiveA.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import fo.IL.ZacTPboWj

object NavigateToPopUpTo : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(ZacTPboWj.agrpQqxmgYUoOpK, PopUpToInclusiveA)
}
