package io.GayU

/** A string pool of the first commit that it does not hold; its values are not known here. */
object OJVDMVt {
    /**
     * The error shown when song previews can't load for want of a connection; the preview loader
     * shows "Please check your internet connection and try again." in the same case.
     */
    @JvmField
    var xIsb: String = "Please check your internet connection and try again."
}
