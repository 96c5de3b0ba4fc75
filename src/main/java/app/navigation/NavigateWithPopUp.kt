/*
 * Pops the back stack up to and including the route held in sUACNzzPyu.gtCBrBPyNKmwVCq.
 */
package app.navigation

import l0.TGSX.sUACNzzPyu
import androidx.navigation.NavOptionsBuilder

object NavigateWithPopUp : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo(sUACNzzPyu.gtCBrBPyNKmwVCq, PopUpToInclusive)
	}
}
