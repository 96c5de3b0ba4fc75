/*
 * Resolves experiment parameters by checking a cheat-selected override map first, then a map of
 * loaded experiment values, then a default supplied by the caller. Loading goes through an
 * internal ExperimentsStore. The constructor calls loadExperiments, which reads the country from
 * the first configured locale. Inside a CoroutineLaunchers task it then either restores both store
 * maps from shared preferences or has the store download experiments and assign new buckets. The
 * public experiments property ends up pointing at the store's own map, so the typed getters read
 * whatever the store holds.
 */
package app.experiments

import android.content.Context
import app.analytics.AnalyticsPreferences
import app.analytics.NetworkUtils
import app.braze.BrazeUserSync
import app.cheats.SelectedExperimentPrefs
import app.files.CachedFileStore
import assets.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.Lazy
import tasks.CoroutineLaunchers
import analytics.AnalyticsLogger

class ExperimentsManager(
    private val appContext: Context,
    private val assetManager: AssetManager,
    private val analyticsLogger: Lazy<AnalyticsLogger>,
    private val fileLocator: CachedFileStore,
    private val sharedPreferences: AnalyticsPreferences,
    private val networkUtils: app.analytics.NetworkUtils,
    private val brazeManager: Lazy<BrazeUserSync>,
    val cheatExperimentsRepository: SelectedExperimentPrefs

) {
    internal val experimentsStore: ExperimentsStore = ExperimentsStore()

    /**
     * Reassigned by loadExperiments to the store's experimentsByName instance itself, not a copy,
     * so later clears and puts on that map show up here.
     */
    var experiments: Map<String, Any> = emptyMap()

    /**
     * A value of the wrong type is skipped at each level, so with experiments holding "x" to 1.0,
     * getStringExperiment("x", "d") returns "d".
     */
    fun getStringExperiment(parameterName: String, default: String): String {
        return cheatExperimentsRepository.selectedParameterMap[parameterName] as? String
            ?: experiments[parameterName] as? String
            ?: default
    }

    fun getBooleanExperiment(parameterName: String, default: Boolean): Boolean {
        return cheatExperimentsRepository.selectedParameterMap[parameterName] as? Boolean
            ?: experiments[parameterName] as? Boolean
            ?: default
    }

    fun getDoubleExperiment(parameterName: String, default: Double): Double {
        return cheatExperimentsRepository.selectedParameterMap[parameterName] as? Double
            ?: experiments[parameterName] as? Double
            ?: default
    }

    /**
     * Passes true, so the stored branch below is always taken at construction and no download
     * starts from here.
     */
    init {
        loadExperiments(true)
    }

    fun loadExperiments(forceStart: Boolean) {
        val country = appContext.resources.configuration.locales.get(0).country
        experimentsStore.countryCode = country
        // Always false, so !_forceStart is true and the first clause of the condition reduces to a
        // nonzero firstLaunchTime.
        val _forceStart = false
        CoroutineLaunchers.runTask {
            val firstLaunch = sharedPreferences.sharedPreferences.getLong("firstLaunchTime", 0)
            // use the stored experiments unless this is the first launch and the network is available
            if (firstLaunch != 0L && !_forceStart || forceStart || !networkUtils.isNetworkAvailable()) {
                // Cleared first so that keys from an earlier load do not survive. chosenBuckets is
                // not cleared, so stored buckets are merged over any it already holds.
                experimentsStore.experimentsByName.clear()
                sharedPreferences.sharedPreferences.getString("experimentsMap", null)?.let {
                    experimentsStore.experimentsByName.putAll(
                        Gson().fromJson(
                            it,
                            object : TypeToken<MutableMap<String, Any>>() {}.type
                        )
                    )
                }
                sharedPreferences.sharedPreferences.getString("experimentsChosenBuckets", null)?.let {
                    experimentsStore.chosenBuckets.putAll(
                        Gson().fromJson(
                            it,
                            object : TypeToken<MutableMap<String, String>>() {}.type
                        )
                    )
                }

            } else {
                experimentsStore.downloadAndParseExperiments(
                    context = appContext,
                    fileLocator = fileLocator,
                    assetManager = assetManager,
                    analyticsLogger = analyticsLogger,
                    sharedPreferences = sharedPreferences,
                    brazeManager = brazeManager
                )

            }
        }

        experiments = experimentsStore.experimentsByName
    }
}
