package com.melnora.simplysingdroid.ui.onboarding

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Backs an onboarding question where several options may be picked. */
class OnboardingMultiSelectionViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /** The names of the options picked so far; CONTINUE answers the question with them. */
    val selectedOptions = MutableStateFlow<List<String>>(emptyList())
}
