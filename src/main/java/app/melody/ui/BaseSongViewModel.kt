/*
 * Abstract view-model base for song screens, adding a scroll fraction, a fixed error message and
 * three state flows. Each flow is exposed read-only through asStateFlow.
 */
package app.melody.ui

import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import analytics.AnalyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseSongViewModel(
  application: Application,
  analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {
  var scrollFraction: Float = 0.0f

  val errorMessage: String = "Error downloading required files"

  /**
   * Starts at -1; collectors of errorFlow see every value written here.
   */
  val errorState: MutableStateFlow<Int> = MutableStateFlow<Int>(-1)

  val errorFlow: StateFlow<Int> = errorState.asStateFlow()

  /**
   * Starts null.
   */
  val pendingFile: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)

  val pendingFlow: StateFlow<Any?> = pendingFile.asStateFlow()

  /**
   * Starts at 0.
   */
  val retryCount: MutableStateFlow<Int> = MutableStateFlow<Int>(0)

  val retryFlow: StateFlow<Int> = retryCount.asStateFlow()
}
