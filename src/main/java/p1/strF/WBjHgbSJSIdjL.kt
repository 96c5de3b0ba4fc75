package p1.strF

/** A string pool of the first commit that it does not hold; its values are not known here. */
object WBjHgbSJSIdjL {
    /** The tests JSON shown when no experiments file is cached; left empty, so the screen shows nothing. */
    @JvmField
    var wmryUQLDfmnyrJY: String = ""
}
