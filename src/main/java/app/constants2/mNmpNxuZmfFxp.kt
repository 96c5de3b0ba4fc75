package app.constants2

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object mNmpNxuZmfFxp {
    /** The event parameter key that SongViewModel pairs with the song's id; hidden, so it holds its own name. */
    @JvmField
    var BSvXRbYFoTfa: String = "mNmpNxuZmfFxp.BSvXRbYFoTfa"
}
