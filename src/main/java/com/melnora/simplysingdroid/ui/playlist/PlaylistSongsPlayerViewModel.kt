/*
 * Plays the liked songs as a looping playlist. Init copies the liked songs from ProgressManager,
 * picks the starting song from the saved startSongId and publishes its id through selectedSongId.
 * playNextSong then advances currentSong and publishes the new id. The playback position starts
 * from the saved initialPosition, or 0 when that is absent.
 */
package com.melnora.simplysingdroid.ui.playlist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.melnora.simplysingdroid.model.song.SongData
import progress.ProgressManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.melody.ui.BaseSongViewModel
import analytics.AnalyticsLogger

class PlaylistSongsPlayerViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    progressManager: ProgressManager
) : BaseSongViewModel(application, analyticsLogger) {

    val progressManager: ProgressManager
    val startSongId: String?
    val songs: ArrayList<SongData>
    var currentSong: SongData? = null
    val selectedSongId: MutableStateFlow<String?>
    val selectedSongIdFlow: StateFlow<String?>
    val position: MutableStateFlow<Float>
    val positionFlow: StateFlow<Float>

    init {
        this.progressManager = progressManager
        this.startSongId = savedStateHandle["startSongId"]
        val initialPosition: Float = savedStateHandle["initialPosition"] ?: 0f

        this.songs = ArrayList()

        val selectedSongIdState = MutableStateFlow<String?>(null)
        this.selectedSongId = selectedSongIdState
        this.selectedSongIdFlow = selectedSongIdState.asStateFlow()

        val positionState = MutableStateFlow(initialPosition)
        this.position = positionState
        this.positionFlow = positionState.asStateFlow()

        songs.addAll(progressManager.getLikedSongs())

        if (songs.isNotEmpty()) {
            // Start from the requested song if present, otherwise from the first one
            val startSong = this.startSongId?.let { id -> songs.firstOrNull { it.id == id } } ?: songs[0]
            this.currentSong = startSong
            selectedSongIdState.value = startSong.id
        }
    }

    fun playNextSong() {
        // indexOf matches by equals. With 3 songs, index 2 wraps to songs[0]; a null currentSong
        // gives -1 and also lands on songs[0]. The list must not be empty.
        val index = songs.indexOf(currentSong)
        currentSong = if (index < songs.size - 1) songs[index + 1] else songs[0]
        selectedSongId.value = currentSong?.id
    }

}
