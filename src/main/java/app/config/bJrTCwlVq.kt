package app.config

/** A string pool of the first commit that it does not hold; its values are not known here. */
object bJrTCwlVq {
    /** The button name SongViewModel logs when a screen is chosen; not evident from the code, so left empty. */
    @JvmField
    var usGmPceue: String = ""

    /** The resource type SpeechResultViewModel looks its sounds up under; the same lookup in SpeechDetectionViewModel passes "raw". */
    @JvmField
    var vyDsHnrQ: String = "raw"
}
