package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.dialog.PreferencesProvider
import com.google.gson.Gson

class AnalyticsPreferences(context: Context) {
    /**
     * Neither store is opened until its getter is first called, and each is opened at most once.
     */
    val chPreferencesLazy: Lazy<SharedPreferences> = lazy(PreferencesProvider(context, 3))
    val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy(PreferencesProvider(context, 4))

    fun getChPreferences(): SharedPreferences {
        return chPreferencesLazy.getValue()
    }

    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferencesLazy.getValue()
    }

    /**
     * Returns an empty array when the key is absent; otherwise the stored JSON list is read back
     * with its elements taken as strings.
     */
    fun getAcquisitionEventsReported(): Array<String> {
        var acquisitionEventsReported: Array<String> = emptyArray()
        val acquisitionEventsReportedString: String? = getSharedPreferences().getString("acquisitionEventsReported", null)
        if (acquisitionEventsReportedString != null) {
            val obj: Any? = Gson().fromJson(acquisitionEventsReportedString, List::class.java)
            acquisitionEventsReported = (obj as List<String>).toTypedArray()
        }
        return acquisitionEventsReported
    }
}
