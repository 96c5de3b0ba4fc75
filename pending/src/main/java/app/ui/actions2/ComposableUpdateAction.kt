/*
 * Captures every argument of one m4_2.e call so the call can be made again with a new composer,
 * passing defaults unchanged and changed with its lowest bit set.
 */
package app.ui.actions2

import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ComposableUpdateAction(
    val text: String, val modifier: h1.m_2, val style: j2.e0_2,
    val onTextLayout: Function1<*, *>, val overflow: Int, val softWrap: Boolean,
    val maxLines: Int, val minLines: Int, val color: n1.v_2,
    val changed: Int, val defaults: Int
) : Function2<v0.l_2, Int, Unit> {
    /**
     * The or sets bit 0 before o4_2.s: changed 6 becomes 7, while 7 stays 7.
     */
    override fun invoke(composer: v0.l_2, flags: Int) {
        // Re-runs the composable with the captured arguments
        return m4_2.e(text, modifier, style, onTextLayout, overflow, softWrap, maxLines,
            minLines, color, composer, o4_2.s(changed or 1), defaults)
    }
}
