package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.experiments.ExperimentsManager
import app.library.LibraryLoader
import app.navigation.NavigationDestination
import app.navigation.RangeSelectionRoute
import audio.pitch.TranspositionSolver
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.library.LibrarySectionConfig
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import progress.ProgressManager
import routes.RouteUtils
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AllSectionSongsViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    libraryRepository: LibraryLoader,
    experiments: ExperimentsManager,
    val songAdjustment: TranspositionSolver,
    val accountManager: AccountManager,
    val progressManager: ProgressManager
) : BaseSimplyViewModel(application, analyticsLogger) {

    val screenName: String =
        "all_section_songs"

    /**
     * songs is the same list instance as songList, so an add through either is seen by both.
     */
    private val songList: SnapshotStateList<SongData> = mutableStateListOf()
    val songs: SnapshotStateList<SongData> = songList

    /**
     * Read once at construction and not refreshed here.
     */
    val progressState = MutableStateFlow(
        progressManager.hasEnoughRecentSongs()
        ).asStateFlow()

    /** Where to go next; the screen navigates there and then sets it back to null. */
    @JvmField val selectedSectionState = MutableStateFlow<NavigationDestination?>(null)
    val selectedSection = selectedSectionState.asStateFlow()

    init {
        // Construction throws IllegalStateException if sectionName is missing.
        val sectionName: String =
            savedStateHandle.get<String>("sectionName") ?: error("Required value was null.")
        // Looks up the section with this name in the library's display config
        val section: LibrarySectionConfig? =
            libraryRepository.displayConfig?.sections?.firstOrNull { it.name == sectionName }

        // A missing display config, no sections or no section with this name all leave songs
        // empty. If several sections share the name, the first one wins.
        songs.addAll(section?.songDataList.orEmpty())
    }

    /**
     * Opens [song] once the microphone may be used: straight into the song in the key the singer
     * saved for it, or, without one, to the key selection starting from the solved transposition
     * (the account's range when the song has adjustment logic, else the default for [voiceType]).
     */
    fun openSong(song: SongData, voiceType: VoiceType) {
        val savedTransposition = progressManager.getLibrarySong(song.id)?.transposition
        selectedSectionState.value = NavigationDestination(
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
