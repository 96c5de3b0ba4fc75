/*
 * Keeps a flat set of string values in one object, each a @JvmField var, so Java sees a public
 * static field and Kotlin reads it without a getter. Since none is const, values are not inlined
 * at use sites, and any caller can reassign one at runtime, which every later reader then sees. No
 * field refers to another, so no initialization order matters.
 */
package app.constants5

object AppStrings {
    @JvmField var MEMOIZED_FUNCTION_NAME: String = "createMemoizedFunctionWithNullableValues"
    /**
     * Ends with a space, so text appended to it stays one word apart from the last word.
     */
    @JvmField var GEOFENCES_STATUS_MESSAGE: String = "Geofences enabled status newly set to "
    @JvmField var STRING_TYPE_NAME: String = "string"
    /**
     * The backslash keeps the dollar sign literal instead of starting a string template, so the
     * stored value begins with $.
     */
    @JvmField var LOGGER_PARAM_NAME: String = "\$logger"
    /**
     * Both dollar signs are escaped, so the value holds two literal $ characters and nothing is
     * substituted.
     */
    @JvmField var ANIMATED_VISIBILITY_RECEIVER_NAME: String = "\$this\$AnimatedVisibility"
    @JvmField var ALPN_SETUP_FAILED_MESSAGE: String = "failed to set ALPN"
    @JvmField var SCREEN_VIEW_SCHEMA_URI: String = "iglu:com.snowplowanalytics.mobile/screen_view/jsonschema/1-0-0"
    @JvmField var GOOGLE_PLAY_CONNECTION_HINT: String = " This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store."
    @JvmField var NAME_KEY: String = "name"
    @JvmField var EMPTY_STRING: String = ""
    @JvmField var INTERCOM_PREFS_NAME: String = "intercomsdk_wrapper_prefs"
    /**
     * The value holds a leading space and ends in a newline, and both are kept verbatim when
     * concatenated.
     */
    @JvmField var FOR_NEWLINE_SEPARATOR: String = " for \n"
    @JvmField var YCBCR_COEFFICIENTS_KEY: String = "YCbCrCoefficients"
    @JvmField var KOTLIN_TYPE_REFINER_NAME: String = "kotlinTypeRefiner"
    @JvmField var IMAGE_VECTOR_NAME: String = "ImageVector"
    /**
     * This field has the same text as COROUTINE_RESUME_ERROR, but the two are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    @JvmField var RESUME_BEFORE_INVOKE_MESSAGE: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var ROOT_VIEW_NAME: String = "rootView"
    @JvmField var TYPE_LABEL: String = " type="
    @JvmField var QUESTION_MARK: String = "?"
    @JvmField var ERROR_CODE_F3213: String = "F3213"
    @JvmField var ON_RESULT_METHOD_NAME: String = "onResult"
    @JvmField var TRANSITION_VALUES_PREFIX: String = "TransitionValues@"
    @JvmField var COMPANION_SUFFIX: String = ".Companion"
    @JvmField var UNMATCHED_FIRST_OPEN_EVENT: String = "unmatched_first_open_without_ad_id"
    @JvmField var PACKAGE_FRAGMENT_PROVIDER_NAME: String = "packageFragmentProvider"
    @JvmField var NULL_VALUES_MESSAGE: String = "Null values"
    @JvmField var INC_KEY: String = "inc"
    @JvmField var BUILD_NUMBER_KEY: String = "build_number"
    @JvmField var LIST_TYPE_NAME: String = "list"
    @JvmField var BODY_KEY: String = "body"
    @JvmField var IABTCF_POLICY_VERSION_KEY: String = "IABTCF_PolicyVersion"
    @JvmField var FALSE_VALUE: String = "FALSE"
    @JvmField var TIMESTAMP_KEY: String = "timestamp"
    @JvmField var EXCEPTION_VARIABLE_NAME: String = "e"
    @JvmField var KEY_NAME: String = "key"
    @JvmField var TYPE_CHECKER_STATE_NAME: String = "typeCheckerState"
    /**
     * Starts with a semicolon and a space, so appending it after a value continues the same
     * sentence, as in "count=0; must be greater than zero".
     */
    @JvmField var MUST_BE_POSITIVE_SUFFIX: String = "; must be greater than zero"
    @JvmField var INTERNAL_PUBLISHER_NAME: String = "internalPublisher"
    @JvmField var VALIDATOR_NULL_MESSAGE: String = "validator cannot be null"
    @JvmField var EGL_GET_DISPLAY_FAILED_MESSAGE: String = "eglGetDisplay failed"
    @JvmField var LAUNCH_EXCEPTION_PREFIX: String = "Launch exception: "
    @JvmField var COROUTINE_RESUME_ERROR: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var MEZZO_NAME: String = "Mezzo"
    @JvmField var ATTACH_ACTION: String = "ATTACH"
    @JvmField var UNATTACHED_NODE_VISIT_MESSAGE: String = "visitAncestors called on an unattached node"
    @JvmField var CRASHLYTICS_TAG: String = "FirebaseCrashlytics"
    @JvmField var PROMOTION_NAME_KEY: String = "promotion_name"
    @JvmField var SO_EXTENSION: String = "so"
    @JvmField var TYPE_CONSTRUCTOR_DESCRIPTOR_NAME: String = "descriptor.typeConstructor"
    @JvmField var ZZG_NAME: String = "zzg"

}
