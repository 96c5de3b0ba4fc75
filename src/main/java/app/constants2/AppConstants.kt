/*
 * Holds shared string keys, tags, message fragments and literal values as fields of a single
 * object.
 */
package app.constants2

object AppConstants {

    @JvmField var CONTENT_KEY = "content"

    @JvmField var SONG_ID_KEY = "song_id"
    @JvmField var FB_CONTENT_ID_KEY = "fb_content_id"

    @JvmField var CLOSE_PAREN = ")"

    @JvmField var QA_TAG = "QA"
    /**
     * Fragments such as this one end with a space or begin with a separator, so a value appended
     * directly follows with correct spacing.
     */
    @JvmField var BROADCAST_RECEIVED_PREFIX = "Received broadcast message. Message: "
    @JvmField var PARAMETER_SEPARATOR = ", parameter "
    @JvmField var VALUES_KEY = "values"

    @JvmField var PUSH_TAG = "PUSH"
    @JvmField var ADVERTISER_CONSENT_MODE_KEY = "EnableAdvertiserConsentMode"
    /**
     * The backslash stops Kotlin from reading $volatile as a string template, so the stored text
     * contains a literal dollar sign.
     */
    @JvmField var COMPLETED_EXPAND_BUFFERS_FLAG = "completedExpandBuffersAndPauseFlag\$volatile"
    @JvmField var HTML_INAPP_MESSAGES_PATH = "/braze-html-inapp-messages"
    @JvmField var LOCAL_ASSET_DIRECTORY_MESSAGE = "Local triggered asset directory contains files: "

    @JvmField var METRIC_PLACE_KEY = "metricPlace"
    @JvmField var SCREEN_NAME_KEY = "screenName"
    @JvmField var COMPOSE_ONLY_MESSAGE = "; only Compose content is supported"
    @JvmField var GEOFENCES_ENABLED_KEY = "com_braze_geofences_enabled"

    @JvmField var ILLEGAL_SCHEME_CHAR_MESSAGE = "Illegal character in scheme at position "

    @JvmField var RESUME_BEFORE_INVOKE_MESSAGE = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var DATA_SYNC_NETWORK_INTERVAL_KEY = "DATA_SYNC_GREAT_NETWORK_INTERVAL_KEY"
    @JvmField var VOICE_TYPE_KEY = "voiceType"
    @JvmField var MESSENGER_IPC_CLIENT_TAG = "MessengerIpcClient"
    @JvmField var RS_TAG = "RS"

    @JvmField var ON_FINISHED_ONBOARDING_KEY = "onFinishedOnboarding"
    @JvmField var TEXT_DECORATION_SEPARATOR = ", textDecoration="
    @JvmField var SOURCE_KEY = "source"

    @JvmField var MS_UNIT = "ms"
    @JvmField var CONTEXT_KEY = "context"
    /**
     * Holds the same text as RESUME_BEFORE_INVOKE_MESSAGE, but the two are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    @JvmField var COROUTINE_RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var CONTAINER_CONTEXT_KEY = "containerContext"
    @JvmField var THIS_PARAM_KEY = "<this>"
    @JvmField var SANS_SERIF_MEDIUM_FONT = "sans-serif-medium"

    @JvmField var RESPONSE_KEY = "Response"
    /**
     * Matches the Android connectivity-change broadcast action string.
     */
    @JvmField var CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    @JvmField var READ_ONLY_COLLECTION_MESSAGE = "Operation is not supported for read-only collection"
    @JvmField var FUNCTION_DESCRIPTOR_KEY = "functionDescriptor"
}
