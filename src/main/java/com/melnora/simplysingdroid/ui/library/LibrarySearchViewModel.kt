package com.melnora.simplysingdroid.ui.library

import analytics.AnalyticsLogger
import android.app.Application
import app.experiments.ExperimentsManager
import app.library.LibraryLoader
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
     * Starts null. Only the read-only query view is exposed.
     */
    private val queryState = MutableStateFlow<String?>(null)
    val query = queryState.asStateFlow()
}
