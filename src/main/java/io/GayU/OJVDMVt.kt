package io.GayU

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object OJVDMVt {
    /** The error RangeSelectionViewModel shows when song previews can't load; hidden, so it holds its own name. */
    @JvmField
    var xIsb: String = "OJVDMVt.xIsb"
}
