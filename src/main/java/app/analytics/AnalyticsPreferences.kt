/*
 * Builds two SharedPreferences instances from PreferencesProvider with different integer
 * arguments, each opened only on first access. It also reads a Gson-encoded list of reported
 * acquisition events from the second instance.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.dialog.PreferencesProvider
import com.google.gson.Gson

class AnalyticsPreferences(context: Context) {
    /**
     * The bound reference creates each PreferencesProvider immediately, during construction; only
     * the call to preferences waits for first access.
     */
    val chPreferencesLazy: Lazy<SharedPreferences> = lazy(PreferencesProvider(context, 3)::preferences)
    val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy(PreferencesProvider(context, 4)::preferences)

    val chPreferences: SharedPreferences
        get() = chPreferencesLazy.value

    val sharedPreferences: SharedPreferences
        get() = sharedPreferencesLazy.value

    /** The main preferences, under the other names callers use. */
    val preferences: SharedPreferences get() = sharedPreferences
    fun prefs(): SharedPreferences = sharedPreferences

    /**
     * Returns an empty array when the key is absent. Otherwise the stored JSON, for example
     * ["a","b"], is parsed into a List and turned into a two-element array.
     */
    fun getAcquisitionEventsReported(): Array<String> {
        var acquisitionEventsReported: Array<String> = emptyArray()
        val acquisitionEventsReportedString: String? = sharedPreferences.getString("acquisitionEventsReported", null)
        if (acquisitionEventsReportedString != null) {
            val obj: Any? = Gson().fromJson(acquisitionEventsReportedString, List::class.java)
            acquisitionEventsReported = (obj as List<String>).toTypedArray()
        }
        return acquisitionEventsReported
    }
}
