/*
 * Composable lambda that calls TiltPromptOverlay again with its captured arguments and the
 * supplied composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.panels.TiltPromptOverlay
import androidx.compose.runtime.updateChangedFlags

class LandscapeHintContent(val content: () -> Unit, val modifier: Modifier, val visible: Boolean, val onTap: Float, val mask: Int, val mask1: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // this.mask is the captured field, not invoke's shadowing argument; its lowest bit is set
        // before it goes through updateChangedFlags.
        return TiltPromptOverlay(content, modifier, visible, onTap, c, updateChangedFlags(this.mask or 1), mask1)
    }
}
