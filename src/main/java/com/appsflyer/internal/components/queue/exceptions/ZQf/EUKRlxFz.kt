package com.appsflyer.internal.components.queue.exceptions.ZQf

/** A string pool of the first commit that it does not hold (not AppsFlyer's); each field holds its own qualified name (GUIDE.md, Hidden strings). */
object EUKRlxFz {
    /** The event parameter key that SongViewModel pairs with the song's transposition; hidden, so it holds its own name. */
    @JvmField
    var RNIWyGnmnkTsse: String = "EUKRlxFz.RNIWyGnmnkTsse"
}
