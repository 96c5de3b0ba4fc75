/*
 * Builds a device info record at construction: parses it from preferences, fills any missing
 * device ID, AppsFlyer ID or installer, refreshes the locale and writes it back.
 */
package app.session3

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.melnora.simplysingdroid.services.DeviceInfoData
import app.analytics.AnalyticsPreferences
import java.util.Locale
import java.util.UUID

class DeviceInfoHolder(appContext: Context, simplySharedPreferences: AnalyticsPreferences) {
    /**
     * Falls back to an empty JSON object when nothing is stored yet.
     */
    val deviceInfo: DeviceInfoData = Gson().fromJson(
        simplySharedPreferences.sharedPreferences.getString("deviceInfo", "{}"),
        DeviceInfoData::class.java
    )

    init {
        // A missing ID means a new record, so the first-installed version is set only then.
        if (deviceInfo.getDeviceID() == null) {
            deviceInfo.setDeviceID(UUID.randomUUID().toString().uppercase(Locale.ENGLISH))
            deviceInfo.setFirstInstalledVersion("1.11.1")
        }
        if (deviceInfo.getAppsflyerID() == null) {
            deviceInfo.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(appContext))
        }
        if (deviceInfo.getInstaller() == null) {
            deviceInfo.setInstaller(appContext.packageManager.getInstallerPackageName(appContext.packageName))
        }
        // Overwritten on every construction, unlike the fields above.
        deviceInfo.setLocale(Locale.getDefault().toString())
        // Persist the completed device info back to preferences
        val editor = simplySharedPreferences.sharedPreferences.edit()
        editor.putString("deviceInfo", Gson().toJson(deviceInfo, DeviceInfoData::class.java))
        editor.apply()
    }

    /**
     * Non-null once init has run.
     */
    val deviceId: String
        get() = deviceInfo.getDeviceID()!!
}
