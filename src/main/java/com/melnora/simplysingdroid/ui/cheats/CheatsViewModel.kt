/*
 * Lists every cheat with its current value for the cheats tab and switches cheats through
 * CheatsManager. The entries are copied into a list of key-value pairs at construction and rebuilt
 * after each setCheat call. The StateFlow therefore gets a new list, but it emits only when a
 * value has actually changed.
 */
package com.melnora.simplysingdroid.ui.cheats

import android.app.Application
import analytics.AnalyticsLogger
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheatsViewModel(
  application: Application,
  analyticsLogger: AnalyticsLogger,
  cheatsManager: CheatsManager
) : BaseSimplyViewModel(application, analyticsLogger) {
  private val cheatsManager = cheatsManager
  private val mutableEntriesFlow =
    MutableStateFlow(cheatsManager.cheats.map { entry -> Pair(entry.key, entry.value) })
  internal val entriesFlow = mutableEntriesFlow.asStateFlow()

  /** Switches [cheat] through the cheats manager, which keeps it, and shows the cheats again. */
  fun setCheat(cheat: Cheat, on: Boolean) {
    cheatsManager.setEnabled(cheat, on)
    mutableEntriesFlow.value = cheatsManager.cheats.map { entry -> Pair(entry.key, entry.value) }
  }
}
