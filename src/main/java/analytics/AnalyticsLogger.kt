package analytics

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsPreferences
import app.session3.DeviceInfoHolder
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.melnora.simplysingdroid.services.account.AccountManager
import dagger.Lazy

/**
 * Sends the app's analytics events, each stamped with the device, account and active profile, to
 * the log, and acquisition events to AppsFlyer.
 */
class AnalyticsLogger(
    val deviceInfoHolder: DeviceInfoHolder,
    val simplySharedPreferences: AnalyticsPreferences,
    val accountManager: Lazy<AccountManager>,
) {
    fun log(event: AnalyticsEvent) {
        val account = accountManager.get()
        val properties = event.params.mapValues { (it.value as? AnalyticsParam)?.value ?: it.value } + mapOf(
            "device_id" to deviceInfoHolder.deviceId,
            "account_id" to account.accountInfo?.accountID,
            "profile_id" to account.getActiveProfileId(),
        )
        Log.i(TAG, event.name + " " + Gson().toJson(properties))
    }

    fun logEvent(event: AnalyticsEvent) = log(event)

    /** A button press on a screen, with the caller's parameters. */
    fun logButtonEvent(eventName: String, screenName: String, parameters: Map<String, Any?> = emptyMap()) =
        log(NavigationClickEvent(eventName, screenName, parameters))

    /** A button or dialog event built by the screen itself. */
    fun logButtonEvent(event: AnalyticsEvent) = log(event)

    /** The net time spent singing in a session, in seconds. */
    fun logNetTimeSpent(context: Context, seconds: Double) =
        log(AnalyticsEvent("net_time_spent", mapOf("net_time_spent" to DoubleParam(seconds))))

    /** The analytics app-instance id, once it has been fetched ("" when none came back). */
    var appInstanceId: String = ""

    /**
     * Reports an acquisition event to AppsFlyer. With [once] set, an event already in the
     * reported list is not sent again.
     */
    fun track(context: Context, eventName: String, once: Boolean) {
        val reported = simplySharedPreferences.getAcquisitionEventsReported()
        if (once && eventName in reported) return
        AppsFlyerLib.getInstance().logEvent(context, eventName, emptyMap())
        log(AnalyticsEvent(eventName))
        if (once) {
            simplySharedPreferences.sharedPreferences.edit()
                .putString("acquisitionEventsReported", Gson().toJson(reported.toList() + eventName)).apply()
        }
    }

    /** A property of the user, kept with their analytics (a flag an answer sets). */
    fun setUserProperty(context: Context, name: String, value: Any) = Log.i(TAG, "user property $name=$value")

    companion object {
        const val TAG = "Analytics"
    }
}
