/*
 * A value type for a scale step whose equality, hash and text all cover a, b and c.
 */
package v

class m1_2(
    @JvmField val a: Float,
    @JvmField val b: Long,
    @JvmField val c: w.c0_2<Float>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is m1_2) return false
        // compareTo treats NaN as equal to NaN and tells 0.0f apart from -0.0f, matching
        // Float.hashCode.
        if (a.compareTo(other.a) != 0) return false
        if (b != other.b) return false
        if (c != other.c) return false
        return true
    }

    override fun hashCode(): Int {
        var result = a.hashCode() * 31
        result = s0_2.b(b, result, 31)
        result = c.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "Scale(scale=$a, transformOrigin=${n1.u0_2.c(b)}, animationSpec=$c)"
    }
}
