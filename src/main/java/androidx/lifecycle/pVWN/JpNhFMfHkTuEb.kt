package androidx.lifecycle.pVWN

/** A string pool of the first commit that it does not hold; the values are read off the code that uses them. */
object JpNhFMfHkTuEb {
    /** A query parameter of the video-with-CTA route, set beside "videoWidth": the video's height. */
    @JvmField
    var ytjSMc: String = "videoHeight"
}
