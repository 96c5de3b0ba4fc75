package com.melnora.simplysingdroid.ui.video

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsPreferences
import app.analytics.NetworkUtils
import app.ui.video.VideoAssetLoader
import assets.AssetManager
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import state.ReadOnlyState
import util.ComposeUtils
import util.CoroutineLaunchers
import util.ViewModelScopes

/**
 * Starts loading its video through VideoAssetLoader as soon as it is constructed. It has no
 * getFilename override point, so the saved "videoFilename" argument is used as given.
 */
open class SimpleVideoViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val accountManager: AccountManager,
    analyticsLogger: AnalyticsLogger,
    val assetManager: AssetManager,
    cheatsManager: CheatsManager,
    networkUtils: NetworkUtils,
    simplySharedPreferences: AnalyticsPreferences,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * Null when the navigation arguments carry no "videoFilename" entry.
     */
    val videoFilename: String? = savedStateHandle["videoFilename"]

    val _readyFlow = ComposeUtils.mutableState(true)
    val ready = ReadOnlyState(_readyFlow)

    val _errorFlow = ComposeUtils.mutableState(null)
    val error = ReadOnlyState(_errorFlow)

    val _pausedFlow = ComposeUtils.mutableState(false)
    val paused = ReadOnlyState(_pausedFlow)

    init {
        ComposeUtils.mutableState(cheatsManager.isEnabled(Cheat.SkipLevels))
        ComposeUtils.mutableState(true)
    }

    /**
     * Declared before the loading init below, so it is already set when the loader is launched
     * with this view model.
     */
    val _subtitleFlow = ComposeUtils.mutableState(null)
    val subtitleFlow = ReadOnlyState(_subtitleFlow)

    init {
        // A missing file name is requested as an empty asset name, not skipped.
        assetManager.asset(videoFilename ?: "").also {
            CoroutineLaunchers.launch(
                ViewModelScopes.scope(this@SimpleVideoViewModel),
                null,
                null,
                VideoAssetLoader(this@SimpleVideoViewModel, it, analyticsLogger, networkUtils, null),
                3,
            )
        }
    }
}
