package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.experiments.ExperimentsManager
import app.library.LibraryLoader
import audio.pitch.TranspositionSolver
import com.melnora.simplysingdroid.model.library.LibrarySectionConfig
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import flow.ReadOnlyState
import progress.ProgressManager
import snapshots.ObservableList
import state.ComposeUtils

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

    override val screenName: String =
        "all_section_songs"

    /**
     * songs is the same list instance as songList, so an add through either is seen by both.
     */
    private val songList: ObservableList<SongData> = ObservableList()
    val songs: ObservableList<SongData> = songList

    /**
     * Read once at construction and not refreshed here.
     */
    val progressState = ReadOnlyState(ComposeUtils.mutableValueOf(
        progressManager.hasEnoughRecentSongs()
        ))

    private val selectedSectionState = ComposeUtils.mutableValueOf<LibrarySectionConfig?>(null)
    val selectedSection = ReadOnlyState(selectedSectionState)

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
}
