package fo.IL

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object ZacTPboWj {
    /** The text between the low and the high note in SongPitchPreview's toString; hidden, so it holds its own name. */
    @JvmField
    var HSmjunxRj: String = "ZacTPboWj.HSmjunxRj"

    /** The route NavigateToPopUpTo pops up to; hidden, so popping finds no such entry and pops nothing. */
    @JvmField
    var agrpQqxmgYUoOpK: String = "ZacTPboWj.agrpQqxmgYUoOpK"
}
