/*
 * Orders items by a mode fixed at construction. Each mode casts both arguments to the type it
 * expects, so another type throws ClassCastException.
 */
package app.sort

import java.io.File
import jf.f0_2
import lf.a_2

/**
 * Values 0 to 3 pick a specific ordering; any other value falls through to reverse name order.
 */
class FileOrderComparator(
    @JvmField val sortMode: Int
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return when (sortMode) {
            // Missing keys first, otherwise larger keys first
            0 -> {
                val k1 = (a as SortItem).sortKey
                val k2 = (b as SortItem).sortKey
                when {
                    // Keys null, 3, 5 sort as null, 5, 3, and two null keys compare equal.
                    k1 == null -> if (k2 == null) 0 else -1
                    k2 == null -> 1
                    else -> k2.compareTo(k1)
                }
            }

            // Most recently modified first
            1 -> {
                val f1 = a as File
                val f2 = b as File
                f2.lastModified().compareTo(f1.lastModified())
            }

            2 -> {
                val item1 = a as f0_2
                val item2 = b as f0_2
                // Ascending on the a field, unlike the descending modes 0 and 1.
                item1.a.compareTo(item2.a)
            }

            // By the fixed-width name prefix
            3 -> {
                val f1 = a as File
                val f2 = b as File
                val length = a_2.f
                // A name shorter than a_2.f makes substring throw StringIndexOutOfBoundsException,
                // and names sharing the prefix compare equal whatever follows it.
                val prefix1 = f1.name.substring(0, length)
                val prefix2 = f2.name.substring(0, length)
                prefix1.compareTo(prefix2)
            }

            // Reverse name order
            else -> {
                val f1 = a as File
                val f2 = b as File
                f2.name.compareTo(f1.name)
            }
        }
    }
}
