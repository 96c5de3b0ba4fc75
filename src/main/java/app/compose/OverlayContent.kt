/*
 * Composable lambda that calls progressPercentLabel again with its captured arguments and the
 * supplied composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.panels.progressPercentLabel
import androidx.compose.runtime.updateChangedFlags

class OverlayContent(val message: Int, val duration: () -> Unit, val modifier: Modifier, val animate: Boolean, val durationMillis: Float, val mask: Int, val mask1: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // Uses the captured mask with its lowest bit set, not invoke's own argument; mask1 is
        // passed through unchanged.
        progressPercentLabel(message, duration, modifier, animate, durationMillis, c, updateChangedFlags(this.mask or 1), mask1)
    }
}
