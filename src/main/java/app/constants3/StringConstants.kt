/*
 * Groups unrelated string literals, such as messages, keys, method names and format patterns, as
 * const vals. Kotlin copies each literal into the code that uses it at compile time, so callers
 * read no field of this object at run time.
 */
package app.constants3

object StringConstants {

    const val EMPTY = ""
    const val sampleSizeGetterName = "getSampleSize"
    const val outXyzLengthError = "outXyz must have a length of 3."
    const val resumeBeforeInvokeError = "call to 'resume' before 'invoke' with coroutine"
    const val socketFactoryName = "socketFactory"
    /**
     * Starts with a semicolon, so appending it to a path segment yields the segment followed by
     * ;matrix= and then the value.
     */
    const val matrixParamSeparator = ";matrix="
    const val getEffectiveProjectionKindName = "getEffectiveProjectionKind"
    const val drawableKey = "drawable"
    const val delimitersKey = "delimiters"
    const val ingameKey = "ingame"
    const val forInConstKey = "FOR_IN_CONST"
    const val fewerEntriesRemovedMessage = "Fewer entries removed from local database than expected"
    const val userEmailsKey = "user_emails"
    const val subtitleTextCodec = "S_TEXT/UTF8"
    const val bitmapUrlErrorSuffix = ". Bitmap with url "
    const val castErrorMessage = "null cannot be cast to non-null type androidx.compose.runtime.snapshots.SnapshotStateList.StateListStateRecord<T of androidx.compose.runtime.snapshots.SnapshotStateList>"
    const val scrollToPositionAction = "ACTION_SCROLL_TO_POSITION"
    const val appVersionKey = "app_ver"
    const val rootConstraintsWhileMeasuringError = "updateRootConstraints called while measuring"
    const val attemptNumberKey = "attemptNumber"
    /**
     * The backslash escapes keep each dollar sign literal instead of starting a string template,
     * so the value begins with $this$.
     */
    const val selectMostSpecificParamName = "\$this\$selectMostSpecificInEachOverridableGroup"
    const val enumMemberNamesKey = "enumMemberNames"
    const val typeParamName = "T"
    const val putMethod = "PUT"
    const val settingsWindowSizeError = "PROTOCOL_ERROR SETTINGS_INITIAL_WINDOW_SIZE > 2^31 - 1"
    const val lottieExpressionUnsupported = "Lottie doesn't support expressions."
    const val screenNameKey = "screenName"
    const val dtsHdLbrMime = "audio/vnd.dts.hd;profile=lbr"
    const val matchBitmaskKey = "match_bitmask"
    const val closeParen = ")"
    const val configurationProviderKey = "configurationProvider"
    const val inlineValue = "inline"
    const val nullRequestsError = "Container 'requests' cannot contain null values"
    const val trimChainHeadError = "trimChain did not update the head"
    const val messengerKey = "messenger"
    /**
     * In String.format, %.2f prints two decimals and %% prints a literal percent sign, so 0.5
     * becomes 0.50% in a dot-decimal locale.
     */
    const val percentFormat = "%.2f%%"
    const val gatekeepersUrlFormat = "com.facebook.internal.APP_GATEKEEPERS.%s"
    /**
     * Starts with a comma and a space, so appending it after earlier text separates the two parts.
     */
    const val preKeyEventSeparator = ", onPreKeyEvent="
    const val startXLabel = " start: x: "
}
