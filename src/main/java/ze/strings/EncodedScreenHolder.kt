package ze.strings

/**
 * A hidden route holder that the first commit names but does not hold: the route of the
 * manage-profiles screen. Its text is hidden, so it holds its own qualified name, which is a valid
 * route; every navigation to that screen goes through it (GUIDE.md, Hidden strings).
 */
object EncodedScreenHolder {
    @JvmField
    val ROUTE: String = "EncodedScreenHolder.ROUTE"
}
