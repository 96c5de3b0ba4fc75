/*
 * Loads the experiment definitions for the live and test environments from the downloaded
 * android-experiments.json asset and lets the cheats screen force an experiment into a chosen
 * bucket. Construction launches one coroutine that fills the live set and then the test set, each
 * with the buckets already saved in SelectedExperimentPrefs applied. Each set is built in a plain
 * map and then copied into a Compose state map, which the screen observes through a read-only
 * view. selectBucket changes a selection and persists its bucket and parameters.
 */
package com.melnora.simplysingdroid.ui.cheats

import android.app.Application
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.cheats.CheatExperimentSelection
import app.cheats.SelectedExperimentPrefs
import app.files.CachedFileStore
import app.session3.Environment
import app.talbevan.DownloadResult
import assets.AssetEntry
import assets.AssetManager
import com.google.gson.reflect.TypeToken
import com.melnora.simplysingdroid.model.experiments.ExperimentModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CheatsExperimentsViewModel(
  application: Application,
  private val assetManager: AssetManager,
  private val fileLocator: CachedFileStore,
  private val analyticsLogger: AnalyticsLogger,
  private val cheatsExperimentsRepository: SelectedExperimentPrefs
) : AndroidViewModel(application) {
  /**
   * Filled first, then copied into mutableLiveExperiments with one putAll, so the observed map
   * receives the whole set at once.
   */
  val liveExperimentsMap = mutableMapOf<String, CheatExperimentSelection>()
  val mutableLiveExperiments = mutableStateMapOf<String, CheatExperimentSelection>()
  internal val liveExperiments: Map<String, CheatExperimentSelection> = mutableLiveExperiments

  val testExperimentsMap = mutableMapOf<String, CheatExperimentSelection>()
  val mutableTestExperiments = mutableStateMapOf<String, CheatExperimentSelection>()
  internal val testExperiments: Map<String, CheatExperimentSelection> = mutableTestExperiments

  val makeSearchQueryFlow = MutableStateFlow("")
  internal val searchQueryFlow = makeSearchQueryFlow.asStateFlow()

  private val mutableSelectedExperiment: MutableStateFlow<CheatExperimentSelection?> =
    MutableStateFlow(null)
  internal val selectedExperiment = mutableSelectedExperiment.asStateFlow()

  /** The experiment shown as JSON (its test id and its model's JSON), set by app.ui.actions2.DispatchAction 4. */
  val experimentDetails = MutableStateFlow<Pair<String, String>?>(null)

  init {
    // The saved bucket map is read once here, and later choices reach the selections only through
    // selectBucket.
    val defaults = cheatsExperimentsRepository.selectedBucketMap
    viewModelScope.launch {
      // live
      loadExperimentsForEnv(defaults, Environment.LIVE)


      // test
      loadExperimentsForEnv(defaults, Environment.TEST)
    }
  }

  /**
   * Overrides experiment [testId] of [selection] with its bucket [bucketName]: the bucket and its parameters are
   * kept in SelectedExperimentPrefs, whose parameters the experiments manager reads before its own.
   */
  fun selectBucket(testId: String, selection: CheatExperimentSelection, bucketName: String) {
    // The selection switches first so that its parameters match the new bucket before they are
    // merged in. putAll replaces keys of the same name, and save persists both maps.
    selection.selectBucket(bucketName)
    cheatsExperimentsRepository.selectedBucketMap[testId] = bucketName
    cheatsExperimentsRepository.selectedParameterMap.putAll(selection.parameters)
    cheatsExperimentsRepository.save()
  }

  private suspend fun loadExperimentsForEnv(
    defaults: Map<String, String>,
    env: Environment
  ) {
    val md5s = assetManager.assetsConfig.md5s
    val jsonName = "android-experiments.json"
    // The md5 key is the environment path joined with the file name and lowercased as a whole, so
    // only lowercase md5s keys match. A missing key passes null.
    val experimentAssetEntry =
      AssetEntry(jsonName, md5s["${env.path}/$jsonName".lowercase()])
    val experimentsMap =
      if (env == Environment.LIVE) liveExperimentsMap else testExperimentsMap
    val downloadResult = assetManager.downloadAsset(
      getApplication<Application>(), experimentAssetEntry, analyticsLogger, false, true, env
    )
    // If the download fails or there is no local file, this environment's map stays empty.
    if (downloadResult == DownloadResult.SUCCESS && experimentAssetEntry.localFilename != null) {
      val experiments: List<ExperimentModel> = fileLocator.readJsonType(
        experimentAssetEntry.localFilename,
        object : TypeToken<List<ExperimentModel>>() {}.type
      )
      experiments.forEach { experiment ->
        experimentsMap[experiment.testId] = CheatExperimentSelection(experiment)
        // A bucket saved for this testId is reapplied, so the list opens on the overridden choice.
        if (defaults.contains(experiment.testId)) {
          experimentsMap[experiment.testId]?.selectBucket(defaults[experiment.testId])
        }
      }

      if (env == Environment.LIVE) {
        mutableLiveExperiments.putAll(liveExperimentsMap)
      } else {
        mutableTestExperiments.putAll(testExperimentsMap)
      }
    }
  }
}
