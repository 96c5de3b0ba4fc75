package l0.TGSX

/** A string pool of the first commit that it does not hold; its field holds its own qualified name (GUIDE.md, Hidden strings). */
object sUACNzzPyu {
    /** The route NavigateWithPopUp pops up to; hidden, so popping finds no such entry and pops nothing. */
    @JvmField
    var gtCBrBPyNKmwVCq: String = "sUACNzzPyu.gtCBrBPyNKmwVCq"
}
