package xe.strings

/**
 * A hidden route holder that the first commit names but does not hold: the route of the song-request
 * screen. Its text is hidden, but the project's own code fixes it: the thank-you route pops the form
 * off the back stack by this route (app/navigation/SongRequestRoute.kt line 10,
 * `popUpTo("song_request", ...)`), so it holds that value (GUIDE.md, Hidden strings); every
 * navigation to that screen goes through it.
 */
object EncodedRouteHolder {
    @JvmField
    val ROUTE: String = "song_request"
}
