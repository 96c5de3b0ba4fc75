/*
 * Recomposes the selection handle through m0_2.j with the captured arguments, ignoring the
 * incoming changed value.
 */
package app.ui

import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.o4_2
import runtime.UiComposer
import textlayout.TextDirectionValue
import ui.UiModifier

// Recomposes the selection handle with the captured arguments.
class ComposableWrapperLambda(
    private val handle: HandlePosition,
    private val isStartHandle: Boolean,
    private val direction: TextDirectionValue,
    private val handlesCrossed: Boolean,
    private val modifier: UiModifier,
    private val flags: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as UiComposer
        (p2 as Number).toInt()
        // flags or 1 sets the lowest bit before o4_2.s, so flags 6 becomes 7 and flags 7 stays 7.
        m0_2.j(handle, isStartHandle, direction, handlesCrossed, modifier, composer, o4_2.s(flags or 1))
    }
}
