/*
 * Holds shared string values in one singleton: event names, map and parameter keys, log and error
 * message text, and fragments for building descriptive strings. Every entry is a mutable var
 * exposed with @JvmField, so Kotlin and Java callers read and write the same static field.
 */
package constants.strings

object StringConstants {
    /**
     * A reassignment here or in any other field changes the value for every later reader in the
     * process, since nothing makes these fields read-only.
     */
    @JvmField var deleteAccountSuccessEvent = "delete_account_success"
    @JvmField var sampleName = "Bob"
    @JvmField var conversionDataKey = "sixtyDayConversionData"
    @JvmField var makeLabel = "Make"
    @JvmField var greetingText = "Hello there"
    /**
     * Starts with a comma and a space so it can be appended straight after a previous field in
     * toString-style output; constraintsSeparator follows the same pattern, and closingBracket is
     * the kind of fragment that ends such a string.
     */
    @JvmField var awaySeparator = ", away="
    @JvmField var emojiInitializerRunTrace = "EmojiCompat.EmojiCompatInitializer.run"
    @JvmField var eventKey = "event"
    @JvmField var invalidInstallReferrerPackageMessage = "Install Referrer Reporter was called with invalid app package name"
    @JvmField var closingBracket = "]"
    @JvmField var pictureMimeTypePrefix = "Picture: mimeType="
    @JvmField var advertisingIdServiceDescriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var appProcessDetailsKey = "appProcessDetails"
    @JvmField var saveDefaultParamsLogMessage = "Saving default event parameters, appId, data size"
    @JvmField var elementSerializerKey = "elementSerializer"
    @JvmField var afDeeplinkEvent = "af_deeplink"
    @JvmField var emptyString = ""
    @JvmField var webOnlyMode = "WEB_ONLY"
    @JvmField var pendingActionsPrefix = "Pending Actions:"
    @JvmField var brandKey = "BRAND"
    @JvmField var metricTrackerKey = "metricTracker"
    @JvmField var constraintsSeparator = ", constraints="
    @JvmField var maxCustomExceptionEventsKey = "max_custom_exception_events"
    /**
     * The leading space lets the caller put a name directly in front of it, giving text like "x
     * should not be set externally."
     */
    @JvmField var notExternallySettableMessage = " should not be set externally."
    @JvmField var purchasePropertyKey = "purchase_property"
    @JvmField var contextKey = "context"
    @JvmField var missingViewModelStoreOwnerMessage = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    @JvmField var messageFieldsKey = "message_fields"
    @JvmField var searchBrowseEvent = "search_browse_event"
    @JvmField var appConfigurationProviderKey = "appConfigurationProvider"
    @JvmField var audioMpegMimeType = "audio/mpeg"
    /**
     * Ends with an open single quote, so the caller appends the user id and then its own closing
     * quote.
     */
    @JvmField var contentCardsUpdatedPrefix = "ContentCardsUpdatedEvent{userId='"
    @JvmField var receivedKey = "received"
    @JvmField var durationKey = "duration"
    @JvmField var valueKey = "value"
    @JvmField var canceledKey = "canceled"
    @JvmField var samConversionResolverKey = "samConversionResolver"
    /**
     * A format pattern with one %s slot: String.format(activitiesPathFormat, "users/42") yields
     * "users/42/activities".
     */
    @JvmField var activitiesPathFormat = "%s/activities"
    @JvmField var contentKey = "content"
    @JvmField var textDecorationKey = "text-decoration"
    @JvmField var appStoreRenewEvent = "app_store_subscription_renew"
    /** The parameter key of the hey count in DalteZaHeyViewModel's "Hey word detected" event; not evident from the code, so left empty. */
    @JvmField var heyCountKey = ""
}
