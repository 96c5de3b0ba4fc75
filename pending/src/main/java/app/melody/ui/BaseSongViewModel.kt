package app.melody.ui

import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import flows.MutableValueFlow
import flows.ReadOnlyState
import logging.AnalyticsLogger
import stateutil.ComposeUtils

abstract class BaseSongFrameViewModel(
  application: Application,
  analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {
  var scrollFraction: Float = 0.0f

  val errorMessage: String = "Error downloading required files"

  /**
   * Starts at -1.
   */
  val errorState: MutableValueFlow<Int> = ComposeUtils.createStateFlow<Int>(-1)

  /**
   * Read-only view of errorState; updates go through the mutable flow only.
   */
  val errorFlow: ReadOnlyState<Int> = ReadOnlyState<Int>(errorState)

  /**
   * Starts null.
   */
  val pendingFile: MutableValueFlow<Any?> = ComposeUtils.createStateFlow<Any?>(null)

  val pendingFlow: ReadOnlyState<Any?> = ReadOnlyState<Any?>(pendingFile)

  /**
   * Starts at 0; retryFlow exposes it read-only.
   */
  val retryCount: MutableValueFlow<Int> = ComposeUtils.createStateFlow<Int>(0)

  val retryFlow: ReadOnlyState<Int> = ReadOnlyState<Int>(retryCount)
}
