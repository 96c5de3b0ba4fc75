/*
 * Reads the experiment definitions and the bucket and parameter overrides saved in
 * SelectedExperimentPrefs into three read-only StateFlows for the config screen. They are loaded
 * once at construction and again on each refresh call, and nothing here writes back to the prefs.
 */
package com.melnora.simplysingdroid.ui.cheats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cheats.SelectedExperimentPrefs
import app.experiments.ExperimentsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheatsConfigViewModel(
  application: Application,
  private val experiment: ExperimentsManager,
  private val cheatsExperimentsRepository: SelectedExperimentPrefs
) : AndroidViewModel(application) {

  private val mutableExperimentsFlow = MutableStateFlow(mutableMapOf<String, Any>())
  internal val experimentsFlow = mutableExperimentsFlow.asStateFlow()

  private val mutableDefaultsFlow = MutableStateFlow(mutableMapOf<String, String>())
  internal val defaultsFlow = mutableDefaultsFlow.asStateFlow()

  private val mutableOverridesFlow = MutableStateFlow(mutableMapOf<String, Any>())
  internal val overridesFlow = mutableOverridesFlow.asStateFlow()

  init {
    refresh()
  }

  fun refresh() {
    val defaults = experiment.experimentsStore.experimentsByName
    mutableExperimentsFlow.value = defaults

    val overriddenDefaults = cheatsExperimentsRepository.selectedBucketMap
    // toMutableMap copies the prefs maps, so later edits to them show up only after the next
    // refresh. A copy equal to the current value emits nothing, because StateFlow compares by
    // equality.
    mutableDefaultsFlow.value = overriddenDefaults.toMutableMap()

    val overriddenParams = cheatsExperimentsRepository.selectedParameterMap
    mutableOverridesFlow.value = overriddenParams.toMutableMap()
  }
}
