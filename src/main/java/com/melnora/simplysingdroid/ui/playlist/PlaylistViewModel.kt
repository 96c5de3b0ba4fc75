/*
 * Backs the playlist screen. loadSongs refills a Compose snapshot list with ProgressManager's
 * liked songs, so the UI recomposes when the list changes. askToRemove stages a song for a removal
 * dialog by storing its id and publishing its name. playlistState starts null, and
 * logMicPermissionRequested reports a fixed analytics event.
 */
package com.melnora.simplysingdroid.ui.playlist

import android.app.Application
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melnora.simplysingdroid.model.song.SongData
import progress.ProgressManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam

class PlaylistViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    progressManager: ProgressManager,
    accountManager: AccountManager
) : BaseSimplyViewModel(application, analyticsLogger) {

    val progressManager: ProgressManager
    val accountManager: AccountManager
    val screenName: String
    var currentPlaylistId: String? = null
    val eventChannel: SnapshotStateList<SongData>
    val events: SnapshotStateList<SongData>
    /**
     * Starts null; askToRemove writes the song's name into it.
     */
    val micPermissionState: MutableStateFlow<Any?>
    val micPermissionStateFlow: StateFlow<Any?>
    val playlistState: MutableStateFlow<Any?>
    val playlistStateFlow: StateFlow<Any?>

    init {
        this.progressManager = progressManager
        this.accountManager = accountManager
        this.screenName = "playlist"

        val eventChannel = mutableStateListOf<SongData>()
        // eventChannel and events are the same list object, so a change made through either name
        // shows through the other.
        this.eventChannel = eventChannel
        this.events = eventChannel

        val micPermissionState = MutableStateFlow<Any?>(null)
        this.micPermissionState = micPermissionState
        this.micPermissionStateFlow = micPermissionState.asStateFlow()

        val playlistState = MutableStateFlow<Any?>(null)
        this.playlistState = playlistState
        this.playlistStateFlow = playlistState.asStateFlow()
    }

    /** The screen name the playlist body's events carry. */
    val screenNameSuffix: String
        get() = screenName

    /** Fills [events] with the liked songs, in the order progress holds them. */
    fun loadSongs() {
        // Clearing first makes repeated calls replace the list instead of appending to it.
        events.clear()
        events.addAll(progressManager.getLikedSongs())
    }

    /** Asks to remove [song]: its id waits in [currentPlaylistId], its name opens the dialog. */
    fun askToRemove(song: SongData) {
        currentPlaylistId = song.id
        micPermissionState.value = song.name
    }

    fun logMicPermissionRequested() {
        // The view_name value is the fixed text playlist_screen, not screenName, which holds
        // playlist.
        analyticsLogger.logEvent(AnalyticsEvent("mic_permission_requested", hashMapOf(
            "view_name" to StringParam("playlist_screen")
        )))
    }

}
