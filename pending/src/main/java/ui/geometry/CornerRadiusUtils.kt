/*
 * Reads and formats a corner radius packed into one Long, unpacking each half with Float.fromBits.
 */
package ui.geometry

import formatting.FloatFormatter
import shared.OffsetUtils

val ZeroInt: Int = 0

val ZeroPacked: Long = OffsetUtils.pack(0.0f, 0.0f)

/**
 * Compares raw bits, so 0.0f and -0.0f radii count as different here.
 */
fun isEqual(left: Long, right: Long): Boolean = left == right

// The upper 32 bits hold the x radius, the lower 32 bits the y radius.
fun getRadiusX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

fun getRadiusY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

fun toDisplayString(packed: Long): String {
    // Equal radii print the one-value circular form. Because primitive float == is used, a NaN
    // radius always prints the elliptical form.
    return if (getRadiusX(packed) == getRadiusY(packed)) {
        "CornerRadius.circular(" + FloatFormatter.format(getRadiusX(packed)) + ")"
    } else {
        "CornerRadius.elliptical(" +
            FloatFormatter.format(getRadiusX(packed)) +
            ", " +
            FloatFormatter.format(getRadiusY(packed)) +
            ")"
    }
}
