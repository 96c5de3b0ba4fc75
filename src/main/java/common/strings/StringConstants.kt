/*
 * Holds a flat set of shared string values as JVM static fields that other code reads by name.
 * Because each one is a @JvmField var, Java callers see a plain public static field and any code
 * can reassign it, and every later reader then sees the new text.
 */
package common.strings

/**
 * A centralized object containing common string constants used throughout the application.
 */
object StringConstants {
    @JvmField var bypassRenderKey: String = "bypassRender"
    @JvmField var connectionName: String = "Connection"
    @JvmField var ubyteArrayOfName: String = "ubyteArrayOf"
    /**
     * The backslash escapes Kotlin's string template, so the stored text holds a literal dollar
     * sign instead of inserting a variable; lastScheduledTaskField works the same way.
     */
    @JvmField var availableForWriteField: String = "_availableForWrite\$internal"
    @JvmField var downloadFailedSuffix: String = " could not be downloaded."
    @JvmField var typeFieldName: String = "TYPE"
    @JvmField var privacyPolicyUrl: String = "https://www.app.example/legal/privacy"
    @JvmField var brazeTagReadError: String = "Caught exception while trying to read BrazeLogger tag from system properties."
    @JvmField var itKeyword: String = "it"
    @JvmField var layoutInflaterService: String = "layout_inflater"
    @JvmField var truncatedInputMessage: String = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length."
    @JvmField var getDefaultSignature: String = "getDefault()"
    @JvmField var errorMessageSeparator: String = ", errorMessage="
    @JvmField var facepileType: String = "FACEPILE"
    @JvmField var emptyString: String = ""
    /**
     * A JVM method descriptor: the part in parentheses lists a SerialDescriptor and an int
     * parameter, and the trailing Z marks a boolean return.
     */
    @JvmField var readIfAbsentSignature: String = "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z"
    @JvmField var ticketStatusTextKey: String = "ticketStatusText"
    @JvmField var parameterIndexLabel: String = "parameters[index]"
    @JvmField var includeVideoDataKey: String = "include_video_data"
    @JvmField var notificationBuilderName: String = "notificationBuilder"
    @JvmField var bundleKey: String = "bundle"
    @JvmField var jpegMimeType: String = "image/jpeg"
    /**
     * Like errorMessageSeparator and type02Separator, this starts with a comma and a space and
     * ends with an equals sign, so it sits between the previous value and the next field's value
     * in a name=value list.
     */
    @JvmField var cooldownSeparator: String = ", cooldownEnterSeconds="
    @JvmField var commaSeparator: String = ", "
    @JvmField var moduleCallMessage: String = "module call"
    @JvmField var nullMessage: String = "Null message"
    /**
     * As a regular expression it matches a literal |ID| prefix, captures one or more non-pipe
     * characters as group 1, needs a closing pipe, possessively takes an optional colon, and
     * captures the rest as group 2. The doubled backslashes become single backslashes that escape
     * each pipe.
     */
    @JvmField var idPatternRegex: String = "\\|ID\\|([^|]+)\\|:?+(.*)"
    @JvmField var navigationDestinationPrefix: String = "Navigation destination "
    @JvmField var attributesKey: String = "attributes"
    @JvmField var newlineString: String = "\n"
    @JvmField var lastScheduledTaskField: String = "lastScheduledTask\$volatile"
    @JvmField var setterParameterName: String = "<set-?>"
    @JvmField var requestKey: String = "request"
    @JvmField var javaClassKey: String = "javaClass"
    @JvmField var cannotCreateInstancePrefix: String = "Cannot create an instance of "
    @JvmField var expiredServerCardMessage: String = "Server card has expired already. Not adding card to storage. Server card: "
    @JvmField var closerName: String = "closer"
    @JvmField var contentKey: String = "content"
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var playServicesVersion: String = "v16.0"
    @JvmField var dynamiteVersionKey: String = "dynamite_version"
    @JvmField var pathHeaderName: String = ":path"
    /**
     * Holds the same text as itKeyword and itParameterName, but the three are separate fields, so
     * reassigning one leaves the others unchanged.
     */
    @JvmField var itIdentifier: String = "it"
    @JvmField var type02Separator: String = ", type02="
    @JvmField var analyticsLoggerName: String = "analyticsLogger"
    @JvmField var unsubstitutedInnerClassesScopeName: String = "descriptor.unsubstitutedInnerClassesScope"
    @JvmField var thisReceiverName: String = "<this>"
    @JvmField var contentViewNotCreatedMessage: String = "Content view not yet created"
    @JvmField var gbraidKey: String = "gbraid"
    @JvmField var constructorPrefix: String = "constructor '"
    @JvmField var noImplementationSignInIntentSignature: String = "getNoImplementationSignInIntent()"
    @JvmField var thisReceiverLabel: String = "<this>"
    @JvmField var serviceNotConnectedMessage: String = "Service not connected. Please start a connection before using the service."
    @JvmField var stringBuilderApplyExpression: String = "StringBuilder().apply(builderAction).toString()"
    @JvmField var blankString: String = ""
    @JvmField var itParameterName: String = "it"
}
