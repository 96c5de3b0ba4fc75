package t4.EDLY

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object UnrSp {
    /** The key of the recording length in SpeechDetectionViewModel's "recording_too_short" event; hidden, so it holds its own name. */
    @JvmField
    var uOsExg: String = "UnrSp.uOsExg"
}
