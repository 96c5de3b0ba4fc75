/*
 * Builds, once when the ViewModel is created, the image address for the song named by the songId
 * navigation argument, and exposes it as a read-only StateFlow that nothing later changes.
 */
package com.melnora.simplysingdroid.ui.journey.pellalia

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.NetworkUtils
import app.songs.SongLibrary
import assets.AssetManager
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PellaLiaViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    songRepository: SongLibrary,
    assetManager: AssetManager,
    networkUtils: NetworkUtils
) : BaseSimplyViewModel(application, analyticsLogger) {

    // Remote image of the song, or an empty string while offline
    val imageUrl = MutableStateFlow(run {
        // A missing songId makes error() throw IllegalStateException while the ViewModel is being
        // built.
        val songId: String =
            savedStateHandle.get<String>("songId") ?: error("Required value was null.")
        val songData: SongData? =
            songRepository.getSong(songId)

        // Connectivity is checked only once, so coming back online later leaves the empty string
        // in place.
        if (networkUtils.isNetworkAvailable())
            // The address is cdnUrl, then "/assets/", then what getPhoto450Md5 returns for the
            // song's imageResourceName; when online, !! throws if the library has no such song.
            assetManager.cdnUrl + "/assets/" + assetManager.getPhoto450Md5(songData!!.imageResourceName)
        else ""
    }).asStateFlow()
}
