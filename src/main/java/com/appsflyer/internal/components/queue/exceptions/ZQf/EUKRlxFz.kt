package com.appsflyer.internal.components.queue.exceptions.ZQf

/** A string pool of the first commit that it does not hold (not AppsFlyer's); its values are not known here. */
object EUKRlxFz {
    /** The event parameter key that SongViewModel pairs with the song's transposition. */
    @JvmField
    var RNIWyGnmnkTsse: String = "transposition"
}
