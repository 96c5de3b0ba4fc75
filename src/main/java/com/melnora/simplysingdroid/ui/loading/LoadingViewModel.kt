/*
 * Backs the start-up screen: building it starts AppLoadingTask in viewModelScope, handing over
 * this view model along with the analytics logger and the migration manager. The screen reads
 * loading, error, retry and completion state as read-only flows, plus three mutable routing flags.
 * checkAuthentication refreshes a stored session: with no account ID it does nothing. A successful
 * error-free reply either clears the session or applies the update and refreshes Intercom. An
 * error reply is logged to analytics and Crashlytics, and failed HTTP replies are dropped without
 * a trace.
 */
package com.melnora.simplysingdroid.ui.loading

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import android.app.Application
import androidx.lifecycle.viewModelScope
import assets.AssetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.experiments.ExperimentsManager
import intercom.IntercomManager
import app.journey.CourseLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.library.LibraryLoader
import app.analytics.AnalyticsPreferences
import progress.ProgressDependencies
import com.melnora.simplysingdroid.services.account.AccountUpdatingResponse
import ui.AppLoadingTask
import app.songs.SongLibrary

class LoadingViewModel(
        application: Application,
        analyticsLogger: AnalyticsLogger,
        migrationManager: ProgressDependencies,
        internal val accountManager: AccountManager,
        internal val simplySharedPreferences: AnalyticsPreferences,
        private val intercomManager: IntercomManager,
        internal val assetManager: AssetManager,
        internal val songRepository: SongLibrary,
        internal val libraryRepository: LibraryLoader,
        internal val experiments: ExperimentsManager,
        private val courseManager: CourseLoader,
        internal val cheatsManager: CheatsManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    internal val delayMillis = 2000

    /**
     * Starts true so the screen shows loading before the task has done anything; unlike the other
     * backing flows it is internal, so module code such as the task given this view model can set
     * it.
     */
    internal val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    private val _hasError = MutableStateFlow(false)
    val hasError = _hasError.asStateFlow()

    private val _showRetry = MutableStateFlow(false)
    val showRetry = _showRetry.asStateFlow()

    private val _isComplete = MutableStateFlow(false)
    val isComplete = _isComplete.asStateFlow()

    /** Set at the end of loading: what the screen decides where to go next from. */
    val accountMatches = MutableStateFlow(false)
    val finishedOnboarding = MutableStateFlow(false)
    val loggedIn = MutableStateFlow(false)

    /**
     * The whole start-up sequence, the migrations and the authentication check among it, runs in
     * one coroutine.
     */
    init {
        // Tied to viewModelScope, so the whole sequence is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            AppLoadingTask(this@LoadingViewModel, analyticsLogger, migrationManager).run()
        }
    }

    internal suspend fun checkAuthentication() {

        val accountInfo = accountManager.accountInfo
        // The safe call covers both a missing account and an account with no ID; either way no
        // request is made.
        if (accountInfo?.accountID == null) {
            // No authenticated account
            return
        }

        val response = accountManager.authenticate()

        // A failed HTTP reply, or a body that is not an AccountUpdatingResponse, leaves the
        // session as it was and logs nothing.
        if (response.isSuccessful) {
            (response.body() as? AccountUpdatingResponse)?.let { body ->
                if (body.error == null) {
                    // An error-free reply that carries no access token ends the stored session.
                    if (body.accessToken == null) {
                        accountManager.clearSession()
                    } else {
                        // The account update is applied before Intercom's user status is
                        // refreshed.
                        accountManager.applyAccountUpdate(body, false, true)
                        intercomManager.updateUserWithStatus()
                    }
                } else {
                    // The server's error text goes into the event's "error" parameter, with an
                    // empty string if it has none.
                    analyticsLogger.logEvent(
                            AnalyticsEvent(
                                    "authenticate_error",
                                    mapOf("error" to StringParam(body.error ?: ""))
                            )
                    )

                    FirebaseCrashlytics.getInstance().log("Couldn't authenticate (error: ${body.error})")
                }
            }
        }
    }

}
