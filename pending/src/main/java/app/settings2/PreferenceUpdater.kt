/*
 * Writes one key into the given MutablePreferences, or removes it when the value is null, then
 * hands the whole preferences object to the store.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceUpdater<T>(
    private val key: Preferences.Key<T>,
    private val store: SettingsDataStore,
    private val value: T?,
) {

    // a null value removes the key instead of storing it
    suspend fun update(preferences: MutablePreferences) {
        if (value != null) {
            preferences[key] = value
        } else {
            preferences.remove(key)
        }
        store.updatePreferences(preferences)
    }
}
