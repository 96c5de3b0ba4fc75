/*
 * Restart lambda for the cheats screens. When the composer invokes it again, it calls one of five
 * composables chosen by variant and casts the stored view model to the type that composable
 * expects. The changed flags captured earlier get their lowest bit set and go through
 * updateChangedFlags, while defaultFlags are forwarded unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.cheats

import androidx.compose.runtime.Composer
import app.session.SessionScreens
import app.ui.common.ComposeUtils
import app.session.components.SessionComponents
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsTestsJsonViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel

class CheatsScreenLambda(
    val viewModel: Any,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the screen with the flags it was first composed with
    override fun invoke(p1: Composer, p2: Int) {
        // variant and viewModel must agree: 0 needs a CheatsConfigViewModel, 1 a
        // CheatsExperimentsViewModel, 2 a CheatsViewModel, 3 a CheatsTestsJsonViewModel, and any
        // other value a String label; a mismatch throws ClassCastException.
        when (variant) {
            0 -> SessionComponents.CheatsConfigScreen(viewModel as CheatsConfigViewModel, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
            1 -> SessionScreens.CheatsExperimentsScreen(viewModel as CheatsExperimentsViewModel, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
            2 -> SessionComponents.CheatsScreen(viewModel as CheatsViewModel, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
            3 -> SessionScreens.CheatsTestsJsonScreen(viewModel as CheatsTestsJsonViewModel, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> ComposeUtils.LabelContent(viewModel as String, updateChangedFlags(changedFlags or 1), p1, defaultFlags)
        }
    }
}
