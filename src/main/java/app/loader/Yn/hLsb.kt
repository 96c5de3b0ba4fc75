package app.loader.Yn

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object hLsb {
    /** The key of a failed google_purchase event's message; hidden, so it holds its own name. */
    @JvmField
    var seZy: String = "hLsb.seZy"
}
