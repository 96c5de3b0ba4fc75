/*
 * A video screen ViewModel that reads the video's file name from the saved state and, on creation,
 * starts loading the matching asset with VideoAssetLoader in viewModelScope. It exposes ready,
 * error, paused and subtitle state as read-only StateFlows over public mutable backing flows. The
 * loader is handed this ViewModel, so it can reach those backing flows.
 */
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
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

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
     * Null when the saved state lacks the key; the asset lookup then falls back to an empty name.
     */
    val videoFilename: String? = savedStateHandle["videoFilename"]

    val _readyFlow = MutableStateFlow(true)
    val ready = _readyFlow.asStateFlow()

    /**
     * Null means no error; a value carries a pair of strings.
     */
    val _errorFlow = MutableStateFlow<Pair<String, String>?>(null)
    val error = _errorFlow.asStateFlow()

    val _pausedFlow = MutableStateFlow(false)
    val paused = _pausedFlow.asStateFlow()

    init {
        MutableStateFlow(cheatsManager.isEnabled(Cheat.SkipLevels))
        MutableStateFlow(true)
    }

    val _subtitleFlow = MutableStateFlow<Uri?>(null)
    val subtitleFlow = _subtitleFlow.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block comes after every flow above,
     * including the subtitle flow, and the loader never meets an uninitialized property.
     */
    init {
        assetManager.assetFor(videoFilename ?: "").also {
            viewModelScope.launch { VideoAssetLoader(this@SimpleVideoViewModel, it, analyticsLogger, networkUtils).load() }
        }
    }
}
