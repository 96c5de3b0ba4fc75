package com.melnora.simplysingdroid.ui.account

import android.app.Application
import analytics.AnalyticsLogger
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import androidx.lifecycle.viewModelScope
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import analytics.AnalyticsEvent
import constants.strings.StringConstants
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the delete-account confirmation screen. Its buttons write these flows and run the deletion
 * through accountService.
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

    // The buttons of the screen, after the first commit's DeleteAccountActions (kept in pending/).

    fun onClose() {
        trackButton("close", screenName)
        navigation.value = NavigationDestination("", popBackStack = true)
    }

    /** The goodbye dialog's OK: on to the start, the signed-in screens leaving the back stack. */
    fun onInformationDialogConfirm() {
        informationDialog.value = null
        trackButton("information_dialog", screenName)
        navigation.value = NavigationDestination("loading", PopUpToOptions("journey", true))
    }

    fun onErrorDialogDismiss() {
        errorDialog.value = null
    }

    /** Deletes the account at the backend; success shows the goodbye dialog. */
    fun onConfirm() {
        trackButton("delete_account_confirm", screenName)
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.value = true
            val response = accountService.deleteAccount()
            isLoading.value = false
            if (response.isSuccessful) {
                val body = response.body() as BaseServerResponse?
                if (body != null) {
                    if (body.error == null) {
                        analytics.logEvent(AnalyticsEvent(StringConstants.deleteAccountSuccessEvent))
                        informationDialog.value = Pair("We'll miss you!", "Your account deletion will be completed within 30 days")
                    } else {
                        errorDialog.value = Pair("Something went wrong", "Please try again later or contact support")
                        reportError(body.error ?: "")
                    }
                }
                Intercom.client().logout()
            } else {
                errorDialog.value = Pair("Something went wrong", "Please try again later or contact support")
                val body = response.body() as BaseServerResponse?
                reportError(body?.error ?: response.raw().message)
            }
        }
    }

    fun onCancel() {
        trackButton("cancel", screenName)
        navigation.value = NavigationDestination("", popBackStack = true)
    }
}
