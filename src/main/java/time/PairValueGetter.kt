/*
 * Reads the side of a nullable Pair chosen by kind, cast to String or Int; a null pair yields
 * null.
 */
package time

import android.util.Pair

class PairValueGetter(
    val pair: Pair<*, *>?,
    val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> pair?.first as String?
            1 -> pair?.second as String?
            2 -> pair?.first as String?
            else -> pair?.second as Int?
        }
    }
}
