package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import app.experiments.ExperimentsManager
import app.library.LibraryLoader
import audio.pitch.TranspositionSolver
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import flow.ReadOnlyState
import progress.ProgressManager
import snapshots.ObservableList
import state.ComposeUtils

class LibrarySearchViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    experiments: ExperimentsManager,
    val songAdjustment: TranspositionSolver,
    val libraryRepository: LibraryLoader,
    val accountManager: AccountManager,
    val progressManager: ProgressManager
) : BaseSimplyViewModel(application, analyticsLogger) {

    override val screenName: String =
        "library_search"

    /**
     * results is this same instance and starts empty.
     */
    private val resultList: ObservableList<SongData> = ObservableList()
    val results: ObservableList<SongData> = resultList

    /**
     * Read from progressManager once at construction, so later progress changes do not show here.
     */
    val progressState = ReadOnlyState(ComposeUtils.mutableValueOf(
        progressManager.hasEnoughRecentSongs()
        ))

    /**
     * Starts null. Only the read-only query view is exposed.
     */
    private val queryState = ComposeUtils.mutableValueOf<String?>(null)
    val query = ReadOnlyState(queryState)
}
