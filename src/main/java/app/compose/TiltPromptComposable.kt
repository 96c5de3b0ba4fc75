/*
 * Composable lambda that calls promptContent again with its thirteen captured arguments in
 * declaration order, followed by the supplied composer and three change masks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import app.widgets.promptContent
import androidx.compose.runtime.updateChangedFlags

class TiltPromptComposable(val modifier: Modifier, val label: String, val flags: Boolean, val content: FontWeight, val weight: Float, val labelColor: Long, val isEnabled: Float, val f: Float, val bg: Long, val valueColor: PaddingValues, val visible: Int?, val padding: Shape, val `interface`: () -> Unit, val mask: Int, val mask1: Int, val mask2: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // this.mask with its lowest bit set and mask1 both go through updateChangedFlags, while
        // mask2 is passed as is; invoke's own mask argument is shadowed and not read.
        promptContent(modifier, label, flags, content, weight, labelColor, isEnabled, f, bg, valueColor, visible, padding, `interface`, c, updateChangedFlags(this.mask or 1), updateChangedFlags(mask1), mask2)
    }
}
