package com.melnora.simplysingdroid.ui.feedback

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationDestination
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Backs the give-feedback screen. */
class FeedbackViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /** Where to go next. The screen navigates there and then sets it back to null. */
    @JvmField
    val feedbackText = MutableStateFlow<NavigationDestination?>(null)
}
