package app.account.ui

import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.ui.account.AccountScreenViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import events.AnalyticsEvent
import io.intercom.android.sdk.Intercom
import java.util.LinkedHashMap
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import qa.h_2
import qa.o_2
import to.t0_2

/**
 * Each instance handles one button, chosen by actionId; numbers without a case of their own close
 * the error dialog.
 */
class AccountScreenActions(val viewModel: AccountScreenViewModel, val actionId: Int) : () -> Unit {
    override fun invoke(){
        when (actionId) {
            0 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "done", viewModel.screenName)
                viewModel.navigation.j(NavigationDestination("", popBackStack = true))
            }
            1 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "delete", viewModel.screenName)
                viewModel.navigation.j(NavigationDestination("delete_confirmation"))
            }
            2 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "logout", viewModel.screenName)
                viewModel.showLogoutDialog.j(true)
            }
            3 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "logout_dialog_dismiss", viewModel.screenName)
                viewModel.showLogoutDialog.j(false)
            }
            4 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "logout_dialog_confirm", viewModel.screenName)
                // Runs the logout in a block passed to o_2.J1, so the dialog is hidden and loading
                // shown from inside that block.
                o_2.J1(h_2.D(viewModel), t0_2.d) {
                    viewModel.showLogoutDialog.j(false)
                    viewModel.isLoading.j(true)
                    val response = viewModel.accountService.logout()
                    // Local caches are dropped whatever the server answers
                    val userCache = viewModel.userCache
                    userCache.entries.clear()
                    userCache.extras.clear()
                    val progressCache = viewModel.progressCache
                    progressCache.entries.clear()
                    progressCache.entriesByKey = LinkedHashMap()
                    // Loading is switched off before the response is examined, so it ends on every
                    // outcome.
                    viewModel.isLoading.j(false)
                    val errorDialog = viewModel.errorDialog
                    if (response.c()) {
                        val body = response.b as BaseServerResponse?
                        if (body != null) {
                            if (body.error == null) {
                                viewModel.analytics.logEvent(AnalyticsEvent("logout_success"))
                                // Pops up to "journey" inclusive, so the signed-in screens leave
                                // the back stack.
                                viewModel.navigation.j(NavigationDestination("loading", PopUpToOptions("journey", true)))
                            } else {
                                errorDialog.j(Pair("Something went wrong", "Please try again later"))
                                val error = body.error
                                viewModel.reportError(error ?: "")
                            }
                        }
                        // Runs for every successful response, even one with a null body or an
                        // error, so only a failed request keeps Intercom and preferences.
                        Intercom.client().logout()
                        val preferencesStore = viewModel.preferencesStore
                        preferencesStore.wasCleared = true
                        preferencesStore.preferences.edit().clear().apply()
                    } else {
                        errorDialog.j(Pair("Something went wrong", "Please try again later"))
                        val body = response.b as BaseServerResponse?
                        viewModel.reportError(body?.error ?: "")
                    }
                }
            }
            else -> viewModel.errorDialog.j(null)
        }
    }
}
