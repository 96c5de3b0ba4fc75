/*
 * Only stores the CachedFileStore it is given; it keeps no other state and adds no methods to
 * BaseSimplyViewModel.
 */
package com.melnora.simplysingdroid.ui.profile

import app.files.CachedFileStore
import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import analytics.AnalyticsLogger

class ProfileImageCircleViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    fileLocator: CachedFileStore
) : BaseSimplyViewModel(application, analyticsLogger) {

    val fileLocator: CachedFileStore

    init {
        this.fileLocator = fileLocator
    }

}
