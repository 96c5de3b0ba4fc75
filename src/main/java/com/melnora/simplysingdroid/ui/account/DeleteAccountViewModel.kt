package com.melnora.simplysingdroid.ui.account

import android.app.Application
import analytics.AnalyticsLogger
import app.navigation.NavigationDestination
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the delete-account confirmation screen. Its buttons (the first commit's DeleteAccountActions)
 * write these flows and run the deletion through accountService.
 */
class DeleteAccountViewModel(
    application: Application,
    val analytics: AnalyticsLogger,
    val accountService: AccountManager,
    val intercomManager: IntercomManager
) : BaseSimplyViewModel(application, analytics) {

    val screenName = "delete_account_screen"

    /** The next navigation request; null when there is none. */
    val navigation = MutableStateFlow<NavigationDestination?>(null)

    val isLoading = MutableStateFlow(false)

    /** Title and message of the dialog shown once the deletion is accepted; null hides it. */
    val informationDialog = MutableStateFlow<Pair<String, String>?>(null)

    /** Title and message of the error dialog; null hides it. */
    val errorDialog = MutableStateFlow<Pair<String, String>?>(null)

    fun reportError(message: String) = trackError(message, screenName)
}
