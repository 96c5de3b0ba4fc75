package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.widgets.promptContent
import com.google.android.gms.internal.measurement.o4_2

/**
 * Holds every argument of promptContent so the call can be replayed later.
 */
class TiltPromptComposable(val modifier: Modifier, val label: String, val flags: Boolean, val content: o2.e0_2, val weight: Float, val labelColor: Long, val isEnabled: Float, val f: Float, val bg: Long, val valueColor: b0.e1_2, val visible: Int?, val padding: ItemIntervalList, val `interface`: () -> Unit, val mask: Int, val mask1: Int, val mask2: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // The incoming mask is ignored: the stored mask goes through with bit 0 forced on, and
        // mask2 is passed unchanged.
        promptContent(modifier, label, flags, content, weight, labelColor, isEnabled, f, bg, valueColor, visible, padding, `interface`, c, o4_2.s(this.mask or 1), o4_2.s(mask1), mask2)
    }
}
