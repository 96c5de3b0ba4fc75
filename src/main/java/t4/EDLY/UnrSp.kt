package t4.EDLY

/** A string pool of the first commit that it does not hold; its values are not known here. */
object UnrSp {
    /** The key of the recording length in SpeechDetectionViewModel's "recording_too_short" event; not evident from the code, so left empty. */
    @JvmField
    var uOsExg: String = ""
}
