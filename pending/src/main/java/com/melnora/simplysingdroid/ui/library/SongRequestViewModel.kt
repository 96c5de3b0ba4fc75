package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import state.ComposeUtils

/**
 * Overrides only screenName. Everything else comes from BaseSimplyViewModel.
 */
class SongRequestViewModel(application: Application, analyticsLogger: AnalyticsLogger) : BaseSimplyViewModel(application, analyticsLogger) {

    init {
        ComposeUtils.mutableValueOf<String?>(null)
    }

    override val screenName: String =
        "song_request"
}
