package com.melnora.simplysingdroid.ui.account

import android.app.Application
import analytics.AnalyticsLogger
import app.braze.BrazeUserSync
import app.navigation.NavigationDestination
import app.songs.ResponseCache
import app.songs.SongCache
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the account screen. Its buttons (the first commit's AccountScreenActions: done, delete,
 * log out and the log-out dialog) write these flows and run the log-out through accountService.
 */
class AccountScreenViewModel(
    application: Application,
    val analytics: AnalyticsLogger,
    val accountService: AccountManager,
    val intercomManager: IntercomManager,
    val userCache: ResponseCache,
    val progressCache: SongCache,
    val preferencesStore: BrazeUserSync
) : BaseSimplyViewModel(application, analytics) {

    val screenName = "account_screen"

    /** The next navigation request; null when there is none. */
    val navigation = MutableStateFlow<NavigationDestination?>(null)

    val showLogoutDialog = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)

    /** Title and message of the error dialog; null hides it. */
    val errorDialog = MutableStateFlow<Pair<String, String>?>(null)

    fun reportError(message: String) = trackError(message, screenName)
}
