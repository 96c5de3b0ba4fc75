/*
 * Collects unrelated string literals as fields of a singleton object: map and JSON keys,
 * separators for building text, error messages, and class or type names. Each field is a mutable
 * @JvmField var, exposed to Java as a static field without accessors. An assignment anywhere
 * therefore changes the value for every reader.
 */
package app.labels

object LabelStrings {
    @JvmField var nameKey = "name"
    @JvmField var initialPositionKey = "initialPosition"
    @JvmField var sessionCallbackFailedMessage = "Session event callback failed"
    @JvmField var itName = "it"
    @JvmField var channelCountSeparator = ", channelCount="
    @JvmField var nullNameMessage = "Null name"
    @JvmField var colonSeparator = ": "
    @JvmField var intTypeName = "INT"
    @JvmField var noLocksName = "NO_LOCKS"
    @JvmField var lowChestPitchKey = "lowChestPitch"
    @JvmField var emptyText = ""
    @JvmField var invalidMagicMessage = "Invalid magic"
    @JvmField var usageKey = "usage"
    @JvmField var slConfigSeparator = ", slConfigDescriptor="
    @JvmField var copyOfExpression = "copyOf(...)"
    @JvmField var fixed32TypeName = "FIXED32"
    @JvmField var uriBuilderExpression = "Builder().setUri(contentUri).build()"
    @JvmField var dotSeparator = "."
    @JvmField var rzName = "rz"
    @JvmField var negativeContentPaddingMessage = "negative beforeContentPadding"
    @JvmField var chatName = "Chat"
    @JvmField var setterParamName = "<set-?>"
    @JvmField var nullCastMessage = "null cannot be cast to non-null type org.jetbrains.kotlin.descriptors.ClassDescriptor"
    @JvmField var thisReceiverName = "<this>"
    @JvmField var requestCacheName = "AFRequestCache"
    @JvmField var selectRatingMessage = "Please select a rating"
    @JvmField var playerReleaseTimeoutMessage = "Player release timed out."
    @JvmField var statusKey = "status"
    @JvmField var avatarImageUrlPath = "avatar.imageUrl"
    /**
     * Has the same value as thisReceiverName but is a separate field, so changing one does not
     * change the other.
     */
    @JvmField var thisReceiverNameAlt = "<this>"
    @JvmField var overrideProgressName = "overrideWithExistingProgress"
    /**
     * Opens a parenthesis and hex prefix without closing them, so the text that follows must
     * supply the digits and the closing parenthesis.
     */
    @JvmField var hexOpenSuffix = " (0x"
    @JvmField var payloadKey = "payload"
    @JvmField var typeSeparator = ", type="
    @JvmField var typeKey = "type"
    @JvmField var messagingSessionTimeoutKey = "messaging_session_timeout"
    @JvmField var storedStateKey = "storedState"
    /**
     * Starts with a closing bracket and ends with an opening one, so it fits between two bracketed
     * values.
     */
    @JvmField var pidSeparator = "]  PID: ["
    @JvmField var rectLeftNanMessage = "Rect.left is NaN"
    @JvmField var soundMediaHeaderBoxClassName = "com.coremedia.iso.boxes.SoundMediaHeaderBox"
    @JvmField var emptyTextAlt = ""
    @JvmField var contextKey = "context"
    @JvmField var classNameKey = "classname"
}
