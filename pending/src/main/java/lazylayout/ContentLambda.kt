/*
 * Captures every argument of one composable call so the call can be run again as a two-argument
 * lambda; invoke forwards all captured values plus the composer it receives to xc.a_2.A.
 */
package lazylayout

import b0.e1_2
import com.google.android.gms.internal.measurement.o4_2
import lazylayout.h0_2
import kotlin.jvm.internal.Lambda
import app.dispatch3.z0_2

class ContentLambda(
    val itemsProvider: h0_2,
    val modifier: h1.m_2,
    val scrollPosition: LazyListState,
    val flingBehavior: e1_2,
    val reverseLayout: Boolean,
    val offset: Float,
    val arrangement: b0.i_2,
    val horizontalAlignment: z0_2,
    val enabled: Boolean,
    val content: Function1<*, Unit>,
    val changed: Int,
    val defaultMask: Int
) : Lambda<Unit>(2), (v0.l_2, Int) -> Unit {
    override fun invoke(composer: v0.l_2, ignored: Int) {
        // Sets the low bit of changed before passing it through o4_2.s; the Int argument of invoke
        // is ignored.
        xc.a_2.A(itemsProvider, modifier, scrollPosition, flingBehavior, reverseLayout, offset, arrangement, horizontalAlignment, enabled, content, composer, o4_2.s(changed or 1), defaultMask)
    }
}
