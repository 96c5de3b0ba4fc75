package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import app.experiments.ExperimentsManager
import app.library.LibraryLoader
import app.navigation.NavigationDestination
import app.navigation.RangeSelectionRoute
import app.songs.SongLibrary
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
import analytics.StringParam
import androidx.compose.runtime.MutableState
import app.state.SectionActionState

class LibraryViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    val songAdjustment: TranspositionSolver,
    val libraryRepository: LibraryLoader,
    val accountManager: AccountManager,
    val progressManager: ProgressManager,
    val songRepository: SongLibrary,
    experiments: ExperimentsManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * sections is this same instance and starts empty.
     */
    private val sectionList: SnapshotStateList<LibrarySectionConfig> = mutableStateListOf()
    val sections: SnapshotStateList<LibrarySectionConfig> = sectionList

    /** Where to go next; the screen navigates there and then sets it back to null. */
    @JvmField val selectedSectionState = MutableStateFlow<NavigationDestination?>(null)
    val selectedSection = selectedSectionState.asStateFlow()

    /**
     * Unlike in the other library view models, this state is public and writable. progress is its
     * read-only view.
     */
    val progressState = MutableStateFlow(progressManager.hasEnoughRecentSongs())
    val progress = progressState.asStateFlow()

    @JvmField val screenName: String =
        "library"

    /**
     * Solves the current transposition of a specific [data] [SongData], or 0 without one
     */
    fun getTransposition(data: SongData?, voiceType: VoiceType): Int {
        return if (data != null) {
            when {
                // When the song's range has adjustmentLogic, the solver uses the account's singer
                // range and voiceType is ignored. Otherwise the song's default transposition for
                // voiceType applies.
                data.range.adjustmentLogic != null -> TranspositionSolver.solveTransposition(data.range, accountManager.singerRange)
                else -> data.getDefaultTransposition(voiceType)
            }
        } else 0
    }

    /**
     * Opens [song] once the microphone may be used: straight into the song in the key the singer
     * saved for it, or, without one, to the key selection starting from [getTransposition].
     */
    fun openSong(song: SongData, voiceType: VoiceType) {
        val savedTransposition = progressManager.getLibrarySong(song.id)?.transposition
        selectedSectionState.value = NavigationDestination(
            if (savedTransposition != null) {
                RouteUtils.buildRouteUrl("song", listOf(song.id, false, savedTransposition), mapOf("initialPosition" to 0f))
            } else {
                RangeSelectionRoute.rangeSelectionRoute(song.id, getTransposition(song, voiceType))
            },
        )
    }

    /**
     * The library's sections, once start-up has loaded it (LibraryViewModelJob runs this), and the
     * recent-songs flag read afresh.
     */
    fun refreshSections() {
        progressState.value = progressManager.hasEnoughRecentSongs()
        if (sections.isEmpty()) {
            sections.addAll(libraryRepository.displayConfig?.sections.orEmpty())
        }
    }

    /** A song tapped in [section] goes to the screen's [onSongSelected] (which asks for the microphone). */
    fun handleSongClick(song: SongData, section: LibrarySectionConfig, onSongSelected: (SongData, LibrarySectionConfig) -> Unit) {
        onSongSelected(song, section)
    }

    /**
     * A section's "see all": logged as see_all with the section's name, kept in [selectedSection],
     * then handed to the screen's callback in [actionState], which opens the section.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleSectionClick(section: LibrarySectionConfig, selectedSection: MutableState<*>, actionState: SectionActionState) {
        logButtonEvent("see_all", screenName, hashMapOf("section" to StringParam(section.name)))
        (selectedSection as MutableState<Any?>).value = section
        actionState.onSeeAll(section.name)
    }

    /** A section came into view: the library keeps no state for it. */
    fun onSectionViewed() {
    }
}
