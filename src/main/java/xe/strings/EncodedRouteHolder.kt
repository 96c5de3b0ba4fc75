package xe.strings

/**
 * A hidden route holder that the first commit names but does not hold: the route of the song-request
 * screen. Its text is hidden, so it holds its own qualified name, which is a valid route; every
 * navigation to that screen goes through it (GUIDE.md, Hidden strings).
 */
object EncodedRouteHolder {
    @JvmField
    val ROUTE: String = "EncodedRouteHolder.ROUTE"
}
