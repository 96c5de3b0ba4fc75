/*
 * In init, reads a finished song's results from the navigation arguments, looks the song up in the
 * library, and turns the notes percentage into a rating from 0 to 3 in half steps. The screen
 * reads these values and observes observedSongData. navigateToResult publishes a destination there
 * that replays the song in the same transposition, with pop-up options naming this result screen's
 * route.
 */
package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import app.songs.SongLibrary
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import routes.RouteUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SongResultViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    songRepository: SongLibrary
) : BaseSimplyViewModel(application, analyticsLogger) {

    val songId: String
    val transposition: Int

    val songData: StateFlow<SongData?>

    val songDataSource: MutableStateFlow<NavigationDestination?>
    val observedSongData: StateFlow<NavigationDestination?>

    val timingPercentage: StateFlow<Float>

    /** The route's fractions (0..1) of notes hit and of notes held in time, for the result's rings. */
    val notesFraction: Float
    val timingFraction: Float

    init {
        // songId, notesPercentage and transposition are required; if any is missing, error()
        // throws IllegalStateException while the ViewModel is built.
        songId =
            savedStateHandle.get<String>("songId") ?: error("Required value was null.")
        val notesPercentage: Float =
            savedStateHandle.get<Float>("notesPercentage") ?: error("Required value was null.")
        transposition =
            savedStateHandle.get<Int>("transposition") ?: error("Required value was null.")
        notesFraction = notesPercentage
        // Unlike the other arguments, a missing timingPercentage falls back to 0f instead of
        // throwing.
        timingFraction = savedStateHandle.get<Float>("timingPercentage") ?: 0f

        // The lookup runs once, and a null from getSong stays null in the flow.
        songData = MutableStateFlow(songRepository.getSong(songId)).asStateFlow()

        songDataSource =
            MutableStateFlow<NavigationDestination?>(
                null)
        observedSongData = songDataSource.asStateFlow()

        // Maps the notes percentage to a rating from 0 to 3 in half steps
        timingPercentage =
            MutableStateFlow(
            0f.let {
                // Each band includes its upper bound: 0.05 gives 0 and 0.1 gives 0.5, while 0.25
                // fails the first three tests and lands at 1.5. Negative values, values above 1.0
                // and NaN match no branch and give 0.
                if(notesPercentage in 0f..0.05f) it else if(notesPercentage > 0.05f && notesPercentage <= 0.1f) 0.5f else if(notesPercentage > 0.1f && notesPercentage <= 0.2f) 1f
                else if(notesPercentage > 0.2f && notesPercentage <= 0.3f) 1.5f else if(notesPercentage > 0.3f && notesPercentage <= 0.5f) 2f
                else if(notesPercentage > 0.5f && notesPercentage <= 0.8f) 2.5f else if(notesPercentage > 0.8f && notesPercentage <= 1.0f) 3f else it
            }).asStateFlow()
    }

    fun navigateToResult() {
        // The song route carries songId, false and the stored transposition, with initialPosition
        // left null.
        songDataSource.value =
            NavigationDestination(
                RouteUtils.buildRouteUrl("song",
                    listOf(songId, false, transposition),
                    mapOf("initialPosition" to null)
                ),
                PopUpToOptions("song_result/{songId}/{transposition}/{notesPercentage}/{timingPercentage}", true)
            )
    }
}
