/*
 * Returns the top offset for a box inside the height of space, where the box's height arrives as
 * layoutDirection. It keeps margin pixels clear at both edges when the box fits, and centers it
 * otherwise.
 */
package app.ui2

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class MarginedVerticalAlignment(
    val alignment: Alignment.Vertical,
    val margin: Int,
) : x0_2 {
    override fun a(size: IntRect, space: IntSize, layoutDirection: Int): Int {
        val totalSize = space.height
        // Too tall to keep the margins: center it in the window.
        if (layoutDirection >= totalSize - margin * 2) {
            // With height 1000, margin 20 and a box of 970: since 970 >= 960, the offset is (1000
            // - 970) / 2 = 15.
            val line = (space.height - layoutDirection) / 2f
            return (1 * ((0f + line))).roundToInt()
        }
        val spaceLeft = space.height
        // This line is reached only when the box fits, so the coerceIn range is never empty.
        return alignment.align(layoutDirection, spaceLeft).coerceIn(margin, space.height - margin - layoutDirection)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarginedVerticalAlignment) return false
        if (alignment != other.alignment) return false
        return margin == other.margin
    }

    override fun hashCode(): Int = margin.hashCode() + alignment.hashCode() * 31

    override fun toString(): String = "Vertical(alignment=$alignment, margin=$margin)"
}
