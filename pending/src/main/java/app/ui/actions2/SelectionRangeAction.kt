/*
 * Applies a requested selection range to a single-line value: offsets are mapped when isStart is
 * false, checked against the text, and the result is sent to onValueChange.
 */
package app.ui.actions2

class SelectionRangeAction(
    val offsetMapping: p2.r_2, val isSingleLine: Boolean, val value: p2.y_2, val state: m0.r0_2, val textFieldState: TextFieldState
) : fm.l_2<Int, Int, Boolean, Boolean> {
    override fun invoke(_start: Int, _end: Int, isStart: Boolean): Boolean {
        val start = if (isStart) _start else offsetMapping.Z(_start)
        val end = if (isStart) _end else offsetMapping.Z(_end)

        var changed = false
        if (isSingleLine) {
            val text = value.a
            val selection = value.b
            // Nothing to do when the range equals the current selection
            if (start == (selection shr 32).toInt() && end == j2.d0_2.c(selection)) return changed
            // A range such as (2, 12) on a 10-character text fails here, so handle state is reset
            // and false is returned with the value untouched.
            if (minOf(start, end) < 0 || maxOf(start, end) > text.length) {
                state.p(false)
                state.n(HandleMode.None)
                return changed
            }
            // A collapsed range such as (4, 4), or a start-driven call, resets handle state; only
            // a non-empty range with isStart false calls state.h(true).
            if (isStart || start == end) {
                state.p(false)
                state.n(HandleMode.None)
            } else {
                state.h(true)
            }
            textFieldState.onValueChange.invoke(p2.y_2(text, f8.f_2.d(start, end), null))
            changed = true
        }

        return changed
    }
}
