package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import app.core.ApplicationInfoFactory
import app.core.DataStoreNames
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlin.coroutines.CoroutineContext

/**
 * Settings are read from the local override store first and then from the remote source, which
 * persists to the shared settings DataStore.
 */
class SettingsRepository(
    firebaseApp: FirebaseApp,
    blockingDispatcher: CoroutineContext,
    backgroundDispatcher: CoroutineContext,
    firebaseInstallationsApi: FirebaseInstallationsApi,
) {
    private val localOverrideSettings: SettingsSource
    private val remoteSettings: SettingsSource

    val samplingRate: Double
        get() {
            // works through each settings source to determine the sampling rate to use
            // if any in the chain returns null we'll move on, if we get a sampling rate that is
            // outside of 0 to 1 we'll move on.
            localOverrideSettings.samplingRate?.toDouble()?.let {
                // The range check includes 0.0 and 1.0. NaN fails it, so a NaN value falls through
                // to the next source.
                if (it in 0.0..1.0) return it
            }

            remoteSettings.samplingRate?.toDouble()?.let {
                if (it in 0.0..1.0) return it
            }

            // default value when no source provides a valid sampling rate
            return 1.0
        }

    // updates the local override settings first, then the remote settings
    suspend fun syncSettings() {
        localOverrideSettings.updateSettings()
        remoteSettings.updateSettings()
    }

    companion object {
        /**
         * Kept in the companion so there is one delegate per process for this file name. An
         * unreadable file is replaced with empty preferences instead of failing reads.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = DataStoreNames.SETTINGS_NAME,
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        )
    }

    init {
        val context = firebaseApp.applicationContext
        val settings = ApplicationInfoFactory.getApplicationInfo(firebaseApp)
        localOverrideSettings = LocalSettingsStore(context)
        // The request source gets the blocking dispatcher. The remote source gets the background
        // dispatcher.
        val requestManager = SettingsRequestSource(settings, blockingDispatcher)
        remoteSettings = RemoteSettingsSource(backgroundDispatcher, firebaseInstallationsApi, settings, requestManager, context.dataStore)
    }
}
