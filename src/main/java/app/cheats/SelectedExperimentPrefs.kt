/*
 * Keeps the selected experiment buckets and parameter values in the analytics preferences as two
 * JSON strings. The constructor loads each map with Gson when its key is present, and save writes
 * both back. Callers change the public maps directly and must call save for those changes to
 * persist.
 */
package app.cheats

import android.content.Context
import app.analytics.AnalyticsPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectedExperimentPrefs(
    appContext: Context,
    private val sharedPreferences: AnalyticsPreferences
) {
    var selectedBucketMap: MutableMap<String, String> = mutableMapOf()
    var selectedParameterMap: MutableMap<String, Any> = mutableMapOf()

    init {
        // Bucket Map
        sharedPreferences.chPreferences.getString("ChSelectedExperimentSBucketMap", null)?.let { map ->
            Gson().fromJson<MutableMap<String, String>>(map, object : TypeToken<Map<String, String>>() {}.type).let {
                selectedBucketMap = it
            }
        }

        // Parameter Map
        sharedPreferences.chPreferences.getString("ChSelectedExperimentSParameterMap", null)?.let { map ->
            Gson().fromJson<MutableMap<String, Any>>(map, object : TypeToken<Map<String, Any>>() {}.type).let {
                selectedParameterMap = it
            }
        }
    }

    /** Keeps both maps under the keys they are read from. */
    fun save() {
        // apply commits in the background, so save returns before the data reaches disk.
        sharedPreferences.chPreferences.edit()
            .putString("ChSelectedExperimentSBucketMap", Gson().toJson(selectedBucketMap))
            .putString("ChSelectedExperimentSParameterMap", Gson().toJson(selectedParameterMap))
            .apply()
    }
}
