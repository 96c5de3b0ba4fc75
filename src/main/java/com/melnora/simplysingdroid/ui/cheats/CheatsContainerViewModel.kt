/*
 * Holds the cheats container's UI state as StateFlows: whether it is shown, which tabs it lists
 * and which tab is selected. Visibility starts hidden and the selected tab starts as CHEATS.
 * Writers change them through the mutable flows returned by visibleState and selectedTabState.
 */
package com.melnora.simplysingdroid.ui.cheats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cheats.CheatsTab
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheatsContainerViewModel(
  application: Application, cheatsManager: CheatsManager
) : AndroidViewModel(application) {

  private val visibleFlow = MutableStateFlow(false)
  internal val visible = visibleFlow.asStateFlow()
  /**
   * Reads cheatsManager.enabled once at construction, so this flow never changes afterwards.
   */
  internal val cheatsEnabled = MutableStateFlow(cheatsManager.enabled).asStateFlow()

  private val tabsFlow = MutableStateFlow(
    listOf(
      CheatsTab.CHEATS,
      CheatsTab.EXPERIMENTS,
      CheatsTab.CONFIG,
      CheatsTab.TEST_JSON
    )
  )
  internal val tabs = tabsFlow.asStateFlow()

  private val mutableSelectedTabFlow = MutableStateFlow(CheatsTab.CHEATS)
  internal val selectedTab = mutableSelectedTabFlow.asStateFlow()

  /** The states the first commit's container actions write (CheatsContainerLambda, CheatScreenSelectionReference). */
  internal val visibleState get() = visibleFlow
  internal val selectedTabState get() = mutableSelectedTabFlow

}
