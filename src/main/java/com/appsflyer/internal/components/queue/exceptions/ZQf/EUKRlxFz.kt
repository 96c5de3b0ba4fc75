package com.appsflyer.internal.components.queue.exceptions.ZQf

/** A string pool of the first commit that it does not hold (not AppsFlyer's); each field holds its own qualified name (GUIDE.md, Hidden strings). */
object EUKRlxFz {
    /** The event parameter key that SongViewModel pairs with the song's transposition; hidden, so it holds its own name. */
    @JvmField
    var RNIWyGnmnkTsse: String = "EUKRlxFz.RNIWyGnmnkTsse"

    /**
     * The Learn tab's route, which ResultDispatcher navigates to: a route, so it holds its value, fixed by
     * MainTabsContent's `selected = currentRoute == "journey"` for the Learn tab and NavGraphLambda's `"journey"` route.
     */
    @JvmField
    var ATozSUVW: String = "journey"
}
