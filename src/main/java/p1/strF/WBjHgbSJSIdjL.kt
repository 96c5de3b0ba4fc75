package p1.strF

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object WBjHgbSJSIdjL {
    /** The tests JSON shown when no experiments file is cached; hidden, so it holds its own name. */
    @JvmField
    var wmryUQLDfmnyrJY: String = "WBjHgbSJSIdjL.wmryUQLDfmnyrJY"
}
