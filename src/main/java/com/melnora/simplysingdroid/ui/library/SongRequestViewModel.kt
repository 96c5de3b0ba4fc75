/*
 * Backs the song request screen, giving "song_request" as its screen name on top of the
 * application and logger passed to BaseSimplyViewModel.
 */
package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Adds only screenName. Everything else comes from BaseSimplyViewModel.
 */
class SongRequestViewModel(application: Application, analyticsLogger: AnalyticsLogger) : BaseSimplyViewModel(application, analyticsLogger) {

    init {
        MutableStateFlow<String?>(null)
    }

    val screenName: String =
        "song_request"
}
