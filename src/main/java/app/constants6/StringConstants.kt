/*
 * Holds shared string values used elsewhere as keys, labels, messages, prefixes and code-like
 * text. Each property is a var marked @JvmField on an object, so Java callers see a plain static
 * field with no getter. Any code can replace a value at runtime, and every later reader then gets
 * the new text. Nothing here computes anything.
 */
package app.constants6

object StringConstants {
    @JvmField var conversationIdKey = "conversation_id"
    @JvmField var emptyString = ""
    @JvmField var sqliteMasterTable = "SQLITE_MASTER"
    @JvmField var coroutinesPackage = "kotlin.coroutines"
    /**
     * Ends with a space so an index can be appended, giving for example "Unpaired surrogate at
     * index 5".
     */
    @JvmField var unpairedSurrogateIndexMessage = "Unpaired surrogate at index "
    @JvmField var readOnlyCollectionMessage = "Operation is not supported for read-only collection"
    /**
     * Opens a parenthesis it does not close, so the caller appends the value and the closing
     * character.
     */
    @JvmField var stringResPrefix = "StringRes(stringRes="
    @JvmField var responseKey = "response"
    @JvmField var createSkCall = "create(\"\", \"SK\")"
    @JvmField var upperRenderedKey = "upperRendered"
    @JvmField var adultCheckMessage = "To continue, let's make sure you're an adult"
    @JvmField var modalType = "MODAL"
    @JvmField var jsonObjectKey = "jsonObject"
    @JvmField var instanceKey = "instance"
    @JvmField var getValueIdentifier = "identifier(\"getValue\")"
    @JvmField var ifKeyword = "IF"
    @JvmField var nameFilterKey = "nameFilter"
    @JvmField var lastPartExpression = "it.parts.last()"
    @JvmField var sdkVersionKey = "sdk_ver"
    @JvmField var intercomSendString = "getString(R.string.intercom_send)"
    @JvmField var classesToRestoreKey = "classes_to_restore"
    /**
     * Starts with a comma and space so it can join straight onto earlier fields of a string.
     */
    @JvmField var songSeparator = ", song="
    @JvmField var analyticsLoggerKey = "analyticsLogger"
    @JvmField var charType = "char"
    @JvmField var newsFeedNullActivityMessage = "Can't perform news feed action because the cached activity is null."
    /**
     * Holds the same text as analyticsLoggerKey, but the two are separate vars, so reassigning one
     * leaves the other as it was.
     */
    @JvmField var analyticsLoggerName = "analyticsLogger"
    @JvmField var billingSetupKey = "google_billing_setup"
    @JvmField var superCallMessage = "Super calls with default arguments not supported in this target, function: requestContentCardsSync"
    @JvmField var reflectedFieldName = "zzi"
    @JvmField var prefsKey = "prefs"
    @JvmField var lifecycleNullMessage = "getLifecycle() returned null in ComponentActivity's constructor. Please make sure you are lazily constructing your Lifecycle in the first call to getLifecycle() rather than relying on field initialization."
    @JvmField var commaSeparator = ", "
    @JvmField var constraintSetKey = "constraintset"
    @JvmField var inputDeviceInfoKey = "inputDeviceInfo"
    /**
     * Ends with a space for an appended status, for example "Bad response code: 404".
     */
    @JvmField var badResponseCodePrefix = "Bad response code: "
    @JvmField var reservedCharacters = "\"(),/:;<=>?@[\\]{}"
    @JvmField var hoursUnit = "HOURS"
    @JvmField var parametersKey = "parameters"
    /**
     * In the usual date-format letters this is a 12-hour hour, minutes and an AM/PM marker, so a
     * quarter past three in the afternoon renders as 3:15PM.
     */
    @JvmField var timeFormatPattern = "h:mma"
    @JvmField var accessibilityManagerCastMessage = "null cannot be cast to non-null type android.view.accessibility.AccessibilityManager"
    @JvmField var nextTypeKey = "nextType"
    @JvmField var baseUrlKey = "baseUrl"
    @JvmField var songRequestKey = "song_request"
    @JvmField var stateKey = "state"
    @JvmField var otherLabel = "Other"
    @JvmField var typeKey = "type"
    @JvmField var invIdentifier = "identifier(\"inv\")"
    @JvmField var experimentsLabel = "Experiments"
    @JvmField var chunkedEncodingMessage = "Cannot stream a request body without chunked encoding or a known content length!"
    @JvmField var selectKeyword = "select"
    @JvmField var powerKey = "power"
    @JvmField var objectFieldOffsetName = "objectFieldOffset"
    @JvmField var textKey = "text"
    @JvmField var messagesType = "MESSAGES"
    /**
     * The %s placeholder is filled by String.format, for example with a reason "timeout" it
     * becomes "Request Future failed: timeout".
     */
    @JvmField var requestFutureFailedFormat = "Request Future failed: %s"
    @JvmField var otherKey = "other"
    @JvmField var whenGetDeclarationScope = "WHEN_GET_DECLARATION_SCOPE"
    @JvmField var randomUuidExpression = "randomUUID().toString()"
    @JvmField var addProfileLabel = "Add Profile"
}
