package app.strings.constants

/**
 * A string pool the first commit names but doesn't hold (GUIDE.md, Hidden strings): each field holds its own
 * qualified name.
 */
object StringConstants {
    /** The delete-account page's notice, in which "all Acme apps" is highlighted. */
    @JvmField var highlightedMessage = "StringConstants.highlightedMessage"
}
