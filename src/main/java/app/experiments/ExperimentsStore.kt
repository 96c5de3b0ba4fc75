/*
 * Downloads a JSON list of experiment definitions and filters each one by app version, percent
 * distribution and country. For each remaining experiment it draws one weighted bucket and merges
 * that bucket's parameters into experimentsByName. ExperimentsManager sets countryCode before
 * calling downloadAndParseExperiments and reads experimentsByName and chosenBuckets afterwards.
 * After a successful parse, the chosen buckets are sent to Braze as user attributes and both maps
 * are logged in one analytics event. Both maps are also saved to shared preferences as JSON, under
 * the keys the manager reads on later loads.
 */
package app.experiments

import android.content.Context
import app.analytics.AnalyticsPreferences
import app.braze.BrazeUserSync
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.files.CachedFileStore
import app.talbevan.DownloadResult
import assets.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnora.simplysingdroid.model.experiments.ExperimentModel
import dagger.Lazy
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import kotlin.random.Random
import kotlin.random.nextInt

internal class ExperimentsStore {
    /**
     * Maps each parameter name to its value from the chosen bucket. When two experiments set the
     * same key, the later one in the downloaded list overwrites the earlier.
     */
    val experimentsByName: LinkedHashMap<String, Any> = LinkedHashMap()
    var countryCode: String = "";

    /**
     * Maps test id to bucket label. It is never cleared here, so labels from earlier loads stay
     * and are pushed to Braze along with new ones.
     */
    val chosenBuckets: LinkedHashMap<String, String> = LinkedHashMap()

    suspend fun downloadAndParseExperiments(
        context: Context,
        fileLocator: CachedFileStore,
        assetManager: AssetManager,
        brazeManager: Lazy<BrazeUserSync>?,
        analyticsLogger: Lazy<AnalyticsLogger>,
        sharedPreferences: AnalyticsPreferences
    ) {
        analyticsLogger.get().logEvent(AnalyticsEvent("download_experiments_from_DLC"))
        val experimentsAsset = assetManager.assetFor("android-experiments.json")
        val downloadResult = assetManager.downloadAsset(context, experimentsAsset, analyticsLogger.get(), true)

        // On a failed download or a missing local file, only a failure event is logged and both
        // maps keep their previous contents.
        if (downloadResult == DownloadResult.SUCCESS && experimentsAsset.localFilename != null) {

            analyticsLogger.get().logEvent(
                AnalyticsEvent(
                    "download_experiments_from_DLC", mapOf(
                        Pair("result", StringParam("success"))
                    )
                )
            )

            // A null or empty list logs a parse failure and returns before experimentsByName is
            // cleared, so earlier values stay in place.
            val allExperimentsList = fileLocator.readJsonType(
                experimentsAsset.localFilename,
                object : TypeToken<List<ExperimentModel>>() {}.type
            ) as List<ExperimentModel>?

            if (allExperimentsList.isNullOrEmpty()) {
                analyticsLogger.get().logEvent(
                    AnalyticsEvent(
                        "parse_downloaded_experiments_from_DLC", mapOf(
                            Pair("result", StringParam("failed"))
                        )
                    )
                )
                return
            }

            // ok, we have (probably) valid experiments
            analyticsLogger.get().let { logger ->
                experimentsByName.clear()
                val country = countryCode
                val buckets = chosenBuckets
                for (singleExperiment in allExperimentsList) {
                    val bucketContentList =
                        singleExperiment.createBucketContentList()
                    val limitTo = singleExperiment.limitTo
                    if (limitTo != null) {
                        // Version bounds are read only as Double, and a bound of another type is
                        // ignored. With the build at 484, a minimalAppVersion of 490.0 or a
                        // maxAppVersion of 480.0 skips the experiment.
                        val minVer = limitTo["minimalAppVersion"] as? Double
                        val maxVer = limitTo["maxAppVersion"] as? Double
                        // 484 is this build's app version
                        if (minVer != null && minVer > 484.0) {
                            continue
                        }
                        if (maxVer != null && maxVer < 484.0) {
                            continue
                        }
                    }
                    val percentDisMutableList = singleExperiment.percentDist
                    // An experiment with no percentDist is skipped, because every later check and
                    // the bucket draw sit inside this block.
                    if (percentDisMutableList != null) {
                        val percentDis = percentDisMutableList
                        if (percentDis.sum() == 0) {
                            // all buckets have 0%
                            continue
                        }
                        // Only a total of exactly 100 passes. Any other nonzero total is reported
                        // to Crashlytics and the experiment is skipped, while a total of 0 was
                        // already skipped silently above.
                        if (percentDis.sum() != 100) {
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception("Experiment ${singleExperiment.testId} has incorrect percent distribution")
                            )
                            continue
                        }
                        // Each percentage must pair with one bucket, otherwise the draw below
                        // could pick an index that has no content.
                        if (percentDis.size != bucketContentList.size) {
                            continue
                        }
                        val includedCountries = singleExperiment.includedCountries
                        // The experiment is skipped when an include list exists without the
                        // current country, or when an exclude list contains it. A null list sets
                        // no limit.
                        if (includedCountries != null && !includedCountries.contains(country)) {
                            continue
                        }

                        val excludedCountries = singleExperiment.excludedCountries
                        if (excludedCountries != null && excludedCountries.contains(country)) {
                            continue
                        }

                        // Draws a number from 1 to 100 and takes the first bucket whose running
                        // total reaches it. With [20, 30, 50], a draw of 35 passes 20, stops at 50
                        // and picks index 1. Because the last running total equals the sum, the
                        // loop always finds a bucket.
                        val random = Random.nextInt(1..(percentDis.sum()))
                        var bucketIdx = 0
                        var cumulative = 0
                        for (i in percentDis.indices) {
                            cumulative += percentDis[i]
                            if (random <= cumulative) {
                                bucketIdx = i
                                break
                            }
                        }
                        for (bucketData in bucketContentList[bucketIdx]) {
                            experimentsByName[bucketData.key] = bucketData.value
                        }
                        // Indexes 0 to 6 map to ContentA through ContentG, and a higher index gets
                        // "A". The draw is repeated on every download, so a test can land in a
                        // different bucket than the one saved earlier.
                        buckets[singleExperiment.testId] =
                            when (bucketIdx) {
                                0 -> "ContentA"
                                1 -> "ContentB"
                                2 -> "ContentC"
                                3 -> "ContentD"
                                4 -> "ContentE"
                                5 -> "ContentF"
                                6 -> "ContentG"
                                else -> "A"
                            }

                    }
                }

                // Each entry becomes a Braze attribute named test_ followed by the test id.
                buckets.forEach { (k, v) ->
                    brazeManager?.get()?.setAttribute("test_$k", v)
                }

                logger?.logEvent(
                    AnalyticsEvent(
                        "compiled_experiments",
                        mapOf(
                            Pair("buckets", StringParam(Gson().toJsonTree(buckets).toString())),
                            Pair("experiments", StringParam(Gson().toJsonTree(experimentsByName).toString())),
                        )
                    )
                )
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. These are the same keys ExperimentsManager restores from.
                sharedPreferences.sharedPreferences.edit().let {
                    it.putString("experimentsMap", Gson().toJsonTree(experimentsByName).toString())
                    it.apply()
                }

                sharedPreferences.sharedPreferences.edit().let {
                    it.putString("experimentsChosenBuckets", Gson().toJsonTree(buckets).toString())
                    it.apply()
                }

            }
        } else {
            analyticsLogger.get().logEvent(
                AnalyticsEvent(
                    "download_experiments_from_DLC", mapOf(
                        Pair("result", StringParam("failed"))
                    )
                )
            )
        }
    }

}
