/*
 * Inserts replacement text into a focused, editable field and returns true, or false when it is
 * read-only or unfocused. With an input session the edit runs through editProcessor and goes to
 * both the session and onValueChange; without one, the selected range of value is spliced in
 * directly.
 */
package app.ui.actions2

import kotlin.jvm.functions.Function1

class TextReplaceAction(
    val isReadOnly: Boolean,
    val isFocused: Boolean,
    val state: TextFieldState,
    focusRequester: h2.u,
    val value: p2.y_2
) : Function1<j2.e_2, Boolean> {
    override fun invoke(replacement: j2.e_2): Boolean {
        if (isReadOnly || !isFocused) return false
        var handled = false
        state.inputSession?.let { session ->
            val newValue = state.editProcessor.a(
                listOf<p2.h_2>(
                    p2.k_2(),
                    p2.a_2(replacement, 1)
                )
            )
            session.a(null, newValue)
            state.onValueChange.invoke(newValue)
            handled = true
        }
        if (!handled) {
            // No input session: replace the selected range in the current value directly
            val current = value.a.b
            // Selection start is the high 32 bits of value.b.
            val start = (value.b shr 32).toInt()
            val end = j2.d0_2.c(value.b)
            if (end < start) {
                throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
            }
            val newText = buildString {
                append(current, 0, start)
                append(replacement)
                append(current, end, current.length)
            }
            // For example, "hello" with selection (1, 3) and replacement "XY" gives "hXYlo", with
            // the cursor collapsed at 3.
            val newCursor = start + replacement.length
            state.onValueChange.invoke(p2.y_2(newText, f8.f_2.d(newCursor, newCursor), 4))
        }
        return true
    }
}
