package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import app.experiments.ExperimentsManager
import app.library.LibraryLoader
import app.navigation.NavigationDestination
import app.navigation.RangeSelectionRoute
import audio.pitch.VoiceType
import routes.RouteUtils
import audio.pitch.TranspositionSolver
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import progress.ProgressManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LibrarySearchViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    experiments: ExperimentsManager,
    val songAdjustment: TranspositionSolver,
    val libraryRepository: LibraryLoader,
    val accountManager: AccountManager,
    val progressManager: ProgressManager
) : BaseSimplyViewModel(application, analyticsLogger) {

    val screenName: String =
        "library_search"

    /**
     * results is this same instance and starts empty.
     */
    private val resultList: SnapshotStateList<SongData> = mutableStateListOf()
    val results: SnapshotStateList<SongData> = resultList

    /**
     * Read from progressManager once at construction, so later progress changes do not show here.
     */
    val progressState = MutableStateFlow(
        progressManager.hasEnoughRecentSongs()
        ).asStateFlow()

    /**
     * Where to go next, starting null; the screen navigates there and then sets it back to null
     * (LibrarySearchResultCollector reads it so).
     */
    @JvmField val queryState = MutableStateFlow<NavigationDestination?>(null)
    val query = queryState.asStateFlow()

    /**
     * Fills [results] with the library's songs whose name or artist holds [text], ignoring case;
     * below two characters the screen shows no results, so the list is emptied.
     */
    fun search(text: String) {
        val term = text.trim()
        results.clear()
        if (term.length < 2) return
        results.addAll(
            libraryRepository.availableSongs.filter {
                it.name.contains(term, ignoreCase = true) || it.artist.contains(term, ignoreCase = true)
            }
        )
    }

    /**
     * Opens [song] as a library section does: in the key the singer saved for it, else on the key
     * selection from the solved transposition.
     */
    fun openSong(song: SongData, voiceType: VoiceType) {
        trackButton("song", screenName)
        val savedTransposition = progressManager.getLibrarySong(song.id)?.transposition
        queryState.value = NavigationDestination(
            if (savedTransposition != null) {
                RouteUtils.buildRouteUrl("song", listOf(song.id, false, savedTransposition), mapOf("initialPosition" to 0f))
            } else {
                val transposition = if (song.range.adjustmentLogic != null) {
                    TranspositionSolver.solveTransposition(song.range, accountManager.singerRange)
                } else {
                    song.getDefaultTransposition(voiceType)
                }
                RangeSelectionRoute.rangeSelectionRoute(song.id, transposition)
            },
        )
    }
}
