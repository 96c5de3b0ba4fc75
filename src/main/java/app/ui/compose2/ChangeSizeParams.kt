/*
 * Holds the settings for a size-change animation: an IntSize spec, an alignment, a function
 * mapping one IntSize to another, and a clip flag. Equality and hashing cover all four fields.
 */
package app.ui.compose2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

class ChangeSizeParams(
    val animationSpec: AnimationSpec<IntSize>,
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val clip: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeSizeParams) {
            return false
        }
        if (alignment != other.alignment) {
            return false
        }
        // size is compared with its own equals, which for a plain lambda is identity, so two
        // params built from separate but identical lambdas are unequal.
        if (size != other.size) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return clip == other.clip
    }

    /**
     * Mixes the same four fields equals checks, so equal params hash alike; the factor 31 makes
     * the result depend on field order.
     */
    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + animationSpec.hashCode()
        return result * 31 + clip.hashCode()
    }

    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=$clip)"
}
