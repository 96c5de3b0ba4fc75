/*
 * Measures one child under constraints derived from l, caps its height, and reports a layout whose
 * placement is done by LayoutPlacementAction with this modifier, the placeable and the capped
 * height. Equality, hashing and toString cover all four properties, so instances built from equal
 * inputs compare equal.
 */
package app.ui.actions2

class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: p2.g0_2,
    textLayoutResultProvider: w.j0_2
) : a2.t_2 {
    val textLayoutResultProvider: () -> Any? = textLayoutResultProvider

    override fun a(
        measure: a2.j0_2, measurable: a2.g0_2, l: Long
    ): a2.i0_2 {
        val placeable = measurable.b(v2.a_2.a(l, 0, 0, 0, Int.MAX_VALUE, 7))
        // Layout height is the smaller of the measured height and the constraint value
        val height = Math.min(placeable.c, v2.a_2.g(l))
        // Width is taken from placeable.b as measured; only the height is limited.
        return a2.j0_2.A0(measure, placeable.b, height, LayoutPlacementAction(measure, this, placeable, height, 1))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        // The provider is compared through its own equals, not by what it returns.
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    /**
     * Combines the same four properties that equals checks, in the same order, with 31 as the
     * multiplier.
     */
    override fun hashCode(): Int {
        var __result = scrollerPosition.hashCode() * 31
        __result = en.f_2.e(cursorOffset, __result, 31)
        __result = (transformedText.hashCode() + __result) * 31
        return textLayoutResultProvider.hashCode() + __result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(" +
                "scrollerPosition=$scrollerPosition, " +
                "cursorOffset=$cursorOffset, " +
                "transformedText=$transformedText, " +
                "textLayoutResultProvider=$textLayoutResultProvider" +
                ")"
    }
}
