package androidx.lifecycle.pVWN

/** A string pool of the first commit that it does not hold; only the field used here is written. */
object JpNhFMfHkTuEb {
    /**
     * A query parameter of the video-with-CTA route. Fixed by the argument that route's content reads
     * it under: `entry.arguments?.getInt("videoHeight")` in app/journey/nav/JourneyRouteBuilder.kt.
     */
    @JvmField
    var ytjSMc: String = "videoHeight"

    /** The error EditProfileCoroutine tracks when a profile's update fails; it holds its own name. */
    @JvmField
    var UrHR: String = "JpNhFMfHkTuEb.UrHR"
}
