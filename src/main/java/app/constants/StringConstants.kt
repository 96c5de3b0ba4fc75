/*
 * Gathers unrelated string literals as mutable fields of a single object. @JvmField exposes each
 * one as a static field to Java. Because every field is a var, an assignment anywhere changes the
 * value that all later readers see.
 */
package app.constants

object StringConstants {
  @JvmField var viewGroupName = "viewGroup"
  @JvmField var applicationName = "application"
  /**
   * emptyString, emptyValue and emptyText are three separate fields with the same initial text, so
   * reassigning one leaves the other two unchanged.
   */
  @JvmField var emptyString = ""
  @JvmField var bodyStartMarker = "BODY START"
  /**
   * The doubled backslash in the source stores a single backslash in the text.
   */
  @JvmField var subtitlePositionTag = "{\\an5}"
  @JvmField var cacheControlHeader = "Cache-Control"
  @JvmField var highSeparator = ", high="
  /**
   * The escaped dollar sign keeps this a literal and stops Kotlin from reading it as a string
   * template.
   */
  @JvmField var popUpToThisParam = "\$this\$popUpTo"
  @JvmField var inAppReviewServiceName = "com.google.android.play.core.inappreview.protocol.IInAppReviewService"
  @JvmField var kotlinReflectionUnavailableMessage = " (Kotlin reflection is not available)"
  @JvmField var emptyValue = ""
  @JvmField var sourceKey = "source"
  @JvmField var lastNameKey = "last_name"
  @JvmField var lastRefreshKey = "last_refresh"
  @JvmField var doneKey = "done"
  @JvmField var shapeKey = "shape"
  @JvmField var industrialType = "Industrial"
  @JvmField var missingContextMessage = "Context is not provided, can't send register request"
  @JvmField var msIndValue = "ms-ind"
  @JvmField var statusKey = "status"
  @JvmField var ageKey = "age"
  @JvmField var shortType = "Short"
  @JvmField var loadingKey = "loading"
  @JvmField var offlineFeedFailureMessage = "Failed to retrieve and publish feed from offline cache."
  @JvmField var triggerConditionKey = "trigger_condition"
  @JvmField var mediaSourceFactoryMessage = "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior."
  @JvmField var emptyText = ""
  @JvmField var lowerPrefixKey = "lowerPrefix"
  @JvmField var textKey = "text"
  @JvmField var onCompleteKey = "onComplete"
  @JvmField var hashCodeName = "hashCode"
  @JvmField var pushMaxManagerKey = "pushMaxManager"
  @JvmField var paramsSeparator = ",params="
  @JvmField var useBotUxSeparator = ", useBotUx="
  @JvmField var slf4jFactoryFailureMessage = "Failed to instantiate SLF4J LoggerFactory"
  @JvmField var stackTraceExpression = "t.stackTrace"
  @JvmField var coroutineResumeMessage = "call to 'resume' before 'invoke' with coroutine"
  /**
   * The text ends with an open single quote, so the stored value is only a prefix for more text.
   */
  @JvmField var multipleSealedSubclassesMessage = "Multiple sealed subclasses of '"
  @JvmField var annotationConstructorsExpression = "annotationClass.constructors"
  @JvmField var conversationHeaderStyleKey = "conversationHeaderStyle"
  @JvmField var hardwarePropertyKey = "ro.hardware"
  /**
   * Stores Kotlin source as plain text, and nothing here runs it. The embedded quotes and newlines
   * are escaped so that they stay in the string.
   */
  @JvmField var codeChallengeSnippet = "{\n      // try to generate challenge with S256\n      val bytes: ByteArray = codeVerifier.toByteArray(Charsets.US_ASCII)\n      val messageDigest = MessageDigest.getInstance(\"SHA-256\")\n      messageDigest.update(bytes, 0, bytes.size)\n      val digest = messageDigest.digest()\n\n      Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)\n    }"
  @JvmField var getMethodName = "get"
  @JvmField var itKey = "it"
  @JvmField var modelClassKey = "modelClass"
  /**
   * Holds the same initial text as coroutineResumeMessage, but in a distinct field.
   */
  @JvmField var coroutineResumeErrorMessage = "call to 'resume' before 'invoke' with coroutine"
  @JvmField var ownerKey = "owner"
  @JvmField var noPackagePrefix = "no pkg "
}
