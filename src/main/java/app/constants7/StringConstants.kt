/*
 * Gathers unrelated string literals as fields of one singleton object: map and intent keys, log
 * and error message fragments, and names of classes, fields and expressions. Each is a @JvmField
 * var, so Java callers see a plain static field with no getter or setter. Any assignment at
 * runtime changes the value that every later reader sees.
 */
package app.constants7

object StringConstants {
    @JvmField var tagSeparator = " tag="
    @JvmField var intArgumentsLabel = " int arguments ("
    @JvmField var byteSuffix = "-byte, "
    /**
     * The backslash escapes the dollar sign, so the value is a literal dollar followed by the name
     * rather than a Kotlin string template.
     */
    @JvmField var trackerEventsKey = "\$trackerEvents"
    @JvmField var userIdKey = "\$userId"
    @JvmField var presentIntercomKey = "present_intercom"
    @JvmField var onRetryClickName = "onRetryClick"
    /**
     * Begins with a line break and a run of spaces ahead of the vertical bar and closing
     * parenthesis, and that whitespace is part of the value.
     */
    @JvmField var parenMarginText = "\n                    |) "
    @JvmField var manageProfilesKey = "manage_profiles"
    @JvmField var frameName = "frame"
    @JvmField var waitingOnYouText = "Waiting on you"
    @JvmField var emptyString = ""
    @JvmField var baseContextExpression = "ctx.baseContext"
    @JvmField var speechResultsPendingIntentExtra = "android.speech.extra.RESULTS_PENDINGINTENT_BUNDLE"
    @JvmField var tooHighText = "TOO HIGH"
    @JvmField var dataStoreName = "dataStore"
    @JvmField var pragmaPageSizeQuery = "PRAGMA page_size"
    @JvmField var isClickedPrefix = "\n            isClicked="
    @JvmField var butIsSeparator = ", but is '"
    @JvmField var periodReleaseFailedMessage = "Period release failed."
    @JvmField var applicationName = "application"
    @JvmField var payloadPrefix = "\n payload: "
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var invalidChecksumMessage = "Event with invalid checksum: "
    @JvmField var objectFieldOffsetName = "objectFieldOffset"
    @JvmField var screenChangeLogMessage = "Setting current screen to name, class"
    @JvmField var messagingClientEventExtensionKey = "messagingClientEventExtension"
    /**
     * Holds the same text as resumeBeforeInvokeMessage but is a separate mutable field, so
     * reassigning one leaves the other unchanged.
     */
    @JvmField var coroutineResumeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var forNameExpression = "forName(...)"
    @JvmField var textSeparator = ", text="
    @JvmField var serverCardJsonPrefix = "Server card json: "
    @JvmField var networkResponseKey = "networkResponse"
    @JvmField var unknownVideoMimeType = "video/x-unknown"
    @JvmField var usageAlarmName = "USAGE_ALARM"
    @JvmField var orderIdKey = "ORDER_ID"
}
