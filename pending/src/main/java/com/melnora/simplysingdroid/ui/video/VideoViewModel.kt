package com.melnora.simplysingdroid.ui.video

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsPreferences
import app.analytics.NetworkUtils
import app.ui.video.VideoAssetLoader2
import assets.AssetManager
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import files.FileHasher
import java.io.File
import media.VideoPlayer
import state.ReadOnlyState
import util.ComposeUtils
import util.CoroutineLaunchers
import util.ViewModelScopes

/**
 * Base video screen model. Its init starts loading the asset named by getFilename, so any state
 * that call reads must be declared above that init.
 */
open class VideoViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val accountManager: AccountManager,
    analyticsLogger: AnalyticsLogger,
    val assetManager: AssetManager,
    cheatsManager: CheatsManager,
    networkUtils: NetworkUtils,
    simplySharedPreferences: AnalyticsPreferences,
) : BaseSimplyViewModel(application, analyticsLogger) {

    val videoFilename: String? = savedStateHandle["videoFilename"]

    val _readyFlow = ComposeUtils.mutableState(true)
    val ready = ReadOnlyState(_readyFlow)

    val _errorFlow = ComposeUtils.mutableState(null)
    val error = ReadOnlyState(_errorFlow)

    val _pausedFlow = ComposeUtils.mutableState(false)
    val paused = ReadOnlyState(_pausedFlow)

    val _mutedFlow = ComposeUtils.mutableState(false)
    val muted = ReadOnlyState(_mutedFlow)

    val _fullscreenFlow = ComposeUtils.mutableState(false)
    val fullscreen = ReadOnlyState(_fullscreenFlow)

    val _loopFlow = ComposeUtils.mutableState(false)
    val loop = ReadOnlyState(_loopFlow)

    /**
     * Read once at construction, so turning the cheat on or off later does not change this value.
     */
    val skipLevels = ReadOnlyState(ComposeUtils.mutableState(cheatsManager.isEnabled(Cheat.SkipLevels)))

    val _playingFlow = ComposeUtils.mutableState(true)
    val playing = ReadOnlyState(_playingFlow)

    val _seekingFlow = ComposeUtils.mutableState(false)
    val seeking = ReadOnlyState(_seekingFlow)

    val _positionFlow = ComposeUtils.mutableState(null)

    /**
     * Called from init, so an override runs before its own class's fields are initialized.
     */
    open fun getFilename(): String = videoFilename ?: ""

    fun digestVideoFile(): String = FileHasher.digest(File(getFilename()))

    var videoPlayer: VideoPlayer? = null

    init {
        assetManager.asset(getFilename()).also {
            CoroutineLaunchers.launch(
                ViewModelScopes.scope(this@VideoViewModel),
                null,
                null,
                VideoAssetLoader2(this@VideoViewModel, it, analyticsLogger, networkUtils, null),
                3,
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling after release keeps the released player from being reached again through this
        // field.
        videoPlayer?.release()
        videoPlayer = null
    }
}
