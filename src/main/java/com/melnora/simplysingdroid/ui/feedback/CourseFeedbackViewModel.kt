package com.melnora.simplysingdroid.ui.feedback

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * Backs the "How is this course so far?" screen. The screen keeps the options and the choice
 * itself; this view model only tracks its buttons.
 */
class CourseFeedbackViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger)
