package device

/**
 * Thread safe utility object for accessing the SDK version of the Android OS.
 *
 * For non-Android Os the SDK version returned is 'null', e.g. Mac and Windows Desktop
 */
internal object SdkVersion {
    /**
     * Non-blocking retrieval of the Android OS SDK version
     *
     * Returns null for a non-Android Os, e.g. Mac, Windows, iOS
     */
    val sdkInt: Int?

    init {
        var result: Int?
        try {
            // Reflection lets this load off Android. Any Throwable, including a missing class,
            // leaves sdkInt null.
            val clazz = Class.forName("android.os.Build\$VERSION")
            result = clazz.getField("SDK_INT")[null] as? Int
        } catch (e: Throwable) {
            result = null
        }
        // Zero or negative values count as no SDK version.
        sdkInt = result?.takeIf { it > 0 }
    }
}
