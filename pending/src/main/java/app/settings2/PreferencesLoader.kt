package app.settings2

import androidx.datastore.preferences.core.toPreferences
import kotlinx.coroutines.flow.first

class PreferencesLoader(
    private val store: SettingsDataStore,
) {

    // reads the stored preferences once and applies a frozen copy of them
    suspend fun load() {
        // Suspends until one snapshot is read, then stops collecting, so later writes are not
        // applied here.
        val currentData = store.dataStore.data.first()
        store.updatePreferences(currentData.toPreferences())
    }
}
