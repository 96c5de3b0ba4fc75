package com.melnora.simplysingdroid.ui.account

import android.app.Application
import analytics.AnalyticsLogger
import app.braze.BrazeUserSync
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import androidx.lifecycle.viewModelScope
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import analytics.AnalyticsEvent
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.songs.ResponseCache
import app.songs.SongCache
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the account screen. Its buttons (done, delete, log out and the log-out dialog) write these
 * flows and run the log-out through accountService; on log-out the caches are emptied.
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

    // The buttons of the screen, after the first commit's AccountScreenActions (kept in pending/).

    fun onDone() {
        trackButton("done", screenName)
        navigation.value = NavigationDestination("", popBackStack = true)
    }

    fun onDelete() {
        trackButton("delete", screenName)
        navigation.value = NavigationDestination("delete_confirmation")
    }

    fun onLogout() {
        trackButton("logout", screenName)
        showLogoutDialog.value = true
    }

    fun onLogoutDialogDismiss() {
        trackButton("logout_dialog_dismiss", screenName)
        showLogoutDialog.value = false
    }

    /** Logs out at the backend, empties the local caches and goes on to the start. */
    fun onLogoutDialogConfirm() {
        trackButton("logout_dialog_confirm", screenName)
        viewModelScope.launch(Dispatchers.IO) {
            showLogoutDialog.value = false
            isLoading.value = true
            val response = accountService.logout()
            // Local caches are dropped whatever the server answers
            userCache.stages.clear()
            userCache.chosenTranspositions.clear()
            isLoading.value = false
            if (response.isSuccessful) {
                val body = response.body() as BaseServerResponse?
                if (body != null) {
                    if (body.error == null) {
                        analytics.logEvent(AnalyticsEvent("logout_success"))
                        navigation.value = NavigationDestination("loading", PopUpToOptions("journey", true))
                    } else {
                        errorDialog.value = Pair("Something went wrong", "Please try again later")
                        reportError(body.error ?: "")
                    }
                }
                Intercom.client().logout()
                preferencesStore.loggedOut = true
                preferencesStore.prefs.edit().clear().apply()
            } else {
                errorDialog.value = Pair("Something went wrong", "Please try again later")
                val body = response.body() as BaseServerResponse?
                reportError(body?.error ?: "")
            }
        }
    }

    fun onErrorDialogDismiss() {
        errorDialog.value = null
    }
}
