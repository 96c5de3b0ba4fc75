/*
 * A ViewModel for a video player screen. It takes the file name from the saved state, starts
 * VideoAssetLoader2 in viewModelScope on creation, and keeps playback state (ready, error, paused,
 * muted, fullscreen, loop, playing, seeking) in public mutable flows with read-only views.
 * getFilename is open, so subclasses choose the asset. onCleared releases whatever ExoPlayer was
 * stored in videoPlayer.
 */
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
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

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

    /**
     * Null when the saved state lacks the key; getFilename then returns an empty string.
     */
    val videoFilename: String? = savedStateHandle["videoFilename"]

    val _readyFlow = MutableStateFlow(true)
    val ready = _readyFlow.asStateFlow()

    val _errorFlow = MutableStateFlow<Pair<String, String>?>(null)
    val error = _errorFlow.asStateFlow()

    val _pausedFlow = MutableStateFlow(false)
    val paused = _pausedFlow.asStateFlow()

    val _mutedFlow = MutableStateFlow(false)
    val muted = _mutedFlow.asStateFlow()

    val _fullscreenFlow = MutableStateFlow(false)
    val fullscreen = _fullscreenFlow.asStateFlow()

    val _loopFlow = MutableStateFlow(false)
    val loop = _loopFlow.asStateFlow()

    /**
     * Read once at construction from cheatsManager, so later changes to the cheat do not reach
     * this flow, and no mutable handle to it is kept.
     */
    val skipLevels = MutableStateFlow(cheatsManager.isEnabled(Cheat.SkipLevels)).asStateFlow()

    val _playingFlow = MutableStateFlow(true)
    val playing = _playingFlow.asStateFlow()

    val _seekingFlow = MutableStateFlow(false)
    val seeking = _seekingFlow.asStateFlow()

    /**
     * Nullable Boolean state with no read-only view; code outside this class reaches it through
     * positionState.
     */
    val _positionFlow = MutableStateFlow<Boolean?>(null)

    // The flows under the names the first commit's control callbacks (PlaybackActionCallback) set.
    val mutedState get() = _mutedFlow
    val pausedState get() = _pausedFlow
    val positionState get() = _positionFlow

    /** A control pressed on the video screen, with its properties (PlaybackActionCallback, SkipActionCallback). */
    fun logVideoButton(action: String, screen: String, additionalProps: Map<String, Any?>) =
        logButtonEvent(action, screen, additionalProps)

    /** A tap on the picture shows or hides the controls (the flag the player's listener sets on start, clears at the end). */
    fun toggleControls() {
        _fullscreenFlow.value = !_fullscreenFlow.value
    }

    open fun getFilename(): String = videoFilename ?: ""

    /**
     * Drops the folder and the last extension, so "videos/intro.mp4" gives "intro"; an empty name
     * gives an empty string.
     */
    fun digestVideoFile(): String = File(getFilename()).nameWithoutExtension

    var videoPlayer: ExoPlayer? = null

    // The video the loader settled on: a bundled raw resource or the downloaded file.
    val videoFile = MutableStateFlow<Uri?>(null)

    /**
     * Declared after all flows, so they exist when the loader starts. getFilename runs a subclass
     * override here before the subclass's own properties are initialized, so an override may only
     * use state of this class.
     */
    init {
        assetManager.assetFor(getFilename()).also {
            viewModelScope.launch { VideoAssetLoader2(this@VideoViewModel, it, analyticsLogger, networkUtils).invoke() }
        }
    }

    /**
     * Releases the player and clears the reference, so the cleared ViewModel holds no player; a
     * null player is skipped.
     */
    override fun onCleared() {
        super.onCleared()
        videoPlayer?.release()
        videoPlayer = null
    }
}
