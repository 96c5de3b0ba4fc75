/*
 * Turns AppsFlyer conversion callbacks into one NavigationClickEvent on the app's analytics logger
 * and writes every raw attribute to logcat. App-open attribution data is only logged, and
 * attribution failures are ignored.
 */
package app.init

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.google.gson.Gson
import com.melnora.simplysingdroid.App
import analytics.NavigationClickEvent
import analytics.StringParam

class AppsFlyerListener(private val app: App) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        if (map != null) {
            val isFirstLaunch = map["is_first_launch"] as? Boolean ?: false
            // Only the exact string "Non-organic" reads media source and campaign. A missing or
            // different af_status, such as "Organic", yields "organic" for both.
            val (source, campaign) = when (map["af_status"] as? String) {
                "Non-organic" -> {
                    val mediaSource = map["media_source"] as? String ?: ""
                    val campaignName = map["campaign"] as? String ?: ""
                    mediaSource to campaignName
                }
                else -> "organic" to "organic"
            }
            // Install time falls back to empty when it is absent or not a String. The whole map is
            // serialized with Gson into the cv_data parameter.
            this.app.analyticsLogger.log(
                NavigationClickEvent(
                    source,
                    campaign,
                    map["install_time"] as? String ?: "",
                    mutableMapOf("cv_data" to StringParam(Gson().toJson(map))),
                    isFirstLaunch
                )
            )
            map.forEach { (key, value) ->
                Log.i("AppsFlyerLog", "conversion_attribute:  $key = $value")
            }
        }
    }

    override fun onConversionDataFail(error: String?) {
        // A null error message is sent as an empty string.
        this.app.analyticsLogger.log(NavigationClickEvent(error ?: ""))
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        attributionData?.forEach { (key, value) ->
            Log.d("AppsFlyerLog", "onAppOpen_attribute: $key = $value")
        }
    }

    override fun onAttributionFailure(error: String?) {}
}
