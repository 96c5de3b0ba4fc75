package com.melnora.simplysingdroid.ui.onboarding

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Backs an onboarding question where one option is picked. */
class OnboardingSingleSelectionViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /** The name of the option picked; null until one is, and CONTINUE does nothing until then. */
    val selectedOption = MutableStateFlow<String?>(null)
}
