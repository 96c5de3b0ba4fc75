package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import app.experiments.ExperimentsManager
import app.library.LibraryLoader
import app.songs.SongLibrary
import audio.pitch.TranspositionSolver
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.library.LibrarySectionConfig
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import flow.ReadOnlyState
import progress.ProgressManager
import snapshots.ObservableList
import state.ComposeUtils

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
    private val sectionList: ObservableList<LibrarySectionConfig> = ObservableList()
    val sections: ObservableList<LibrarySectionConfig> = sectionList

    private val selectedSectionState = ComposeUtils.mutableValueOf<LibrarySectionConfig?>(null)
    val selectedSection = ReadOnlyState(selectedSectionState)

    /**
     * Unlike in the other library view models, this state is public and writable. progress is its
     * read-only view.
     */
    val progressState = ComposeUtils.mutableValueOf(progressManager.hasEnoughRecentSongs())
    val progress = ReadOnlyState(progressState)

    override val screenName: String =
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
                data.range.adjustmentLogic != null -> songAdjustment.solveTransposition(data.range, accountManager.getSingerRange())
                else -> data.getDefaultTransposition(voiceType)
            }
        } else 0
    }
}
