package app.constants2

/** A string pool of the first commit that it does not hold; its values are not known here. */
object mNmpNxuZmfFxp {
    /** The event parameter key that SongViewModel pairs with the song's id. */
    @JvmField
    var BSvXRbYFoTfa: String = "song_id"
}
