package app.config

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings), save one that the code fixes. */
object bJrTCwlVq {
    /** The button name SongViewModel logs when a screen is chosen; hidden, so it holds its own name. */
    @JvmField
    var usGmPceue: String = "bJrTCwlVq.usGmPceue"

    /**
     * The resource folder SpeechResultViewModel looks its sounds up in. Fixed by the same lookup in
     * SpeechDetectionViewModel (`context.resources.getIdentifier(resourceName, "raw", context.packageName)`).
     */
    @JvmField
    var vyDsHnrQ: String = "raw"
}
