/*
 * Holds shared string literals as JVM static fields: map and bundle keys, parameter and phase
 * names, message texts, format patterns and one SQL statement.
 */
package app.text

/**
 * Every member is a var, so any caller, including Java code through the static field, can reassign
 * a value at runtime and later reads may see the new text.
 */
object TextConstants {

    /**
     * "<init>" is the JVM method name for a constructor.
     */
    @JvmField var CONSTRUCTOR_NAME = "<init>"
    @JvmField var NETWORK_RESPONSE_KEY = "networkResponse"
    @JvmField var TITLE_KEY = "title"
    @JvmField var SHORT_NEWS_DESCRIPTION_KEY = "SHORT_NEWS_DESCRIPTION"
    @JvmField var BOTTOM_BAR_KEY = "BottomBar"
    @JvmField var THIS_PARAM = "<this>"
    @JvmField var RETURN_TYPE_KEY = "returnType"
    @JvmField var READ_ONLY_COLLECTION_MESSAGE = "Operation is not supported for read-only collection"
    /**
     * Separators such as this one and REQUEST_TIMEOUT_SEPARATOR start with a comma and space, so
     * they can follow an earlier field in a built string.
     */
    @JvmField var DEVICE_ALLOWLIST_SEPARATOR = ", deviceObjectAllowlist="
    @JvmField var MY_USER_ID_KEY = "myUserId"
    @JvmField var ANALYTICS_LOGGER_KEY = "analyticsLogger"
    @JvmField var FILLED_KEY = "filled"
    @JvmField var FAILED_REQUIREMENT_MESSAGE = "Failed requirement."
    @JvmField var TEXT_CONTENT_PREFIX = "TextContent["
    @JvmField var RESUME_BEFORE_INVOKE_MESSAGE = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var DEFAULT_TYPE_ARGUMENTS_PHASE = "WHEN_RESOLVING_DEFAULT_TYPE_ARGUMENTS"
    @JvmField var APP_INTERCOM_LINK_KEY = "app_intercom_link"
    @JvmField var RECEIVER_PARAM = "\$this\$\$receiver"
    @JvmField var ON_STREAM_SUFFIX = "] onStream"
    /**
     * Same text as RESUME_BEFORE_INVOKE_MESSAGE but a separate field, so reassigning one leaves
     * the other unchanged.
     */
    @JvmField var RESUME_BEFORE_INVOKE_MESSAGE_COPY = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var NFC_KEY = "nfc"
    @JvmField var STRING_KEY = "string"
    @JvmField var FAILURE_MESSAGE_KEY = "failureMessage"
    /**
     * IF NOT EXISTS lets the statement run repeatedly without error, and the composite primary key
     * keeps each app_id and metadata_fingerprint pair unique.
     */
    @JvmField var CREATE_RAW_EVENTS_METADATA_SQL = "CREATE TABLE IF NOT EXISTS raw_events_metadata ( app_id TEXT NOT NULL, metadata_fingerprint INTEGER NOT NULL, metadata BLOB NOT NULL, PRIMARY KEY (app_id, metadata_fingerprint));"
    @JvmField var N_PARAM_NAME = "n"
    @JvmField var REQUEST_TIMEOUT_SEPARATOR = ", request_timeout="
    /**
     * Takes a string then an integer, e.g. String.format(IDENTIFIER_LENGTH_MESSAGE, "x", 40);
     * OVERSIZED_EVENT_IDS_MESSAGE takes one string.
     */
    @JvmField var IDENTIFIER_LENGTH_MESSAGE = "Identifier '%s' must be less than %d characters"
    @JvmField var DESC_KEY = "desc"
    @JvmField var PHOTOGRAPHIC_SENSITIVITY_KEY = "PhotographicSensitivity"
    @JvmField var FLAG_NAME_NULL_MESSAGE = "flagName must not be null"
    @JvmField var OVERSIZED_EVENT_IDS_MESSAGE = "Request is oversized for emitter event IDs: %s"
    @JvmField var WORKER_CLASS_NAME_COLUMN = "worker_class_name"
    @JvmField var REASON_KEY = "reason"
    @JvmField var START_INDEX_LABEL = "start index"
    @JvmField var LIBRARY_NAME_KEY = "libraryName"
    @JvmField var SETTINGS_KEY = "settings"
    @JvmField var CLEARTEXT_TLS_MESSAGE = "no TLS versions for cleartext connections"
    @JvmField var PACKAGE_NAME_KEY = "packageName"
}
