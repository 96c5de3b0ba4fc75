/*
 * Routes one integer action id to the matching account-screen handler, so one class can act as the
 * callback for done, delete, logout, dismissing the logout dialog and confirming it. Any other id
 * clears the error dialog. Each handler first logs the click through
 * BaseSimplyViewModel.logButtonClick. It then writes to the view model's observable state
 * (navigation, showLogoutDialog, isLoading, errorDialog) for the screen to react to. Confirming
 * logout starts a coroutine on viewModelScope with Dispatchers.IO: it hides the dialog, shows
 * loading, calls the logout service, drops local caches and then branches on the response.
 */
package app.account.ui

import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.ui.account.AccountScreenViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import analytics.AnalyticsEvent
import io.intercom.android.sdk.Intercom
import java.util.LinkedHashMap
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AccountScreenActions(val viewModel: AccountScreenViewModel, val actionId: Int) : () -> Unit {
    override fun invoke(){
        when (actionId) {
            0 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "done", viewModel.screenName)
                viewModel.navigation.value = NavigationDestination("", popBackStack = true)
            }
            1 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "delete", viewModel.screenName)
                viewModel.navigation.value = NavigationDestination("delete_confirmation")
            }
            2 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "logout", viewModel.screenName)
                viewModel.showLogoutDialog.value = true
            }
            3 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "logout_dialog_dismiss", viewModel.screenName)
                viewModel.showLogoutDialog.value = false
            }
            4 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "logout_dialog_confirm", viewModel.screenName)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The dialog is hidden and loading is shown before the logout call, which
                    // suspends or blocks until the server answers.
                    viewModel.showLogoutDialog.value = false
                    viewModel.isLoading.value = true
                    val response = viewModel.accountService.logout()
                    // Local caches are dropped whatever the server answers
                    val userCache = viewModel.userCache
                    userCache.stages.clear()
                    userCache.chosenTranspositions.clear()
                    val progressCache = viewModel.progressCache
                    progressCache.songList.clear()
                    // songsById is replaced with a new empty LinkedHashMap instead of being
                    // cleared in place.
                    progressCache.songsById = LinkedHashMap()
                    // Loading is switched off before the response is checked, so every outcome
                    // below resets it.
                    viewModel.isLoading.value = false
                    val errorDialog = viewModel.errorDialog
                    // Example: an HTTP success whose body has error == null logs logout_success
                    // and navigates to "loading" with PopUpToOptions("journey", true). A body that
                    // carries an error sets the error dialog and reports that error instead.
                    if (response.isSuccessful) {
                        val body = response.body() as BaseServerResponse?
                        if (body != null) {
                            if (body.error == null) {
                                viewModel.analytics.logEvent(AnalyticsEvent("logout_success"))
                                viewModel.navigation.value = NavigationDestination("loading", PopUpToOptions("journey", true))
                            } else {
                                errorDialog.value = Pair("Something went wrong", "Please try again later")
                                val error = body.error
                                viewModel.reportError(error ?: "")
                            }
                        }
                        // This runs for every successful HTTP response, even when the body is null
                        // or carries an error. It logs out of Intercom, sets loggedOut and clears
                        // every preferences entry; apply() writes the change asynchronously.
                        Intercom.client().logout()
                        val preferencesStore = viewModel.preferencesStore
                        preferencesStore.loggedOut = true
                        preferencesStore.prefs.edit().clear().apply()
                    } else {
                        // On a non-success HTTP response, the Intercom session and the preferences
                        // are left untouched. Only the error is shown and reported, as an empty
                        // string when the body has none.
                        errorDialog.value = Pair("Something went wrong", "Please try again later")
                        val body = response.body() as BaseServerResponse?
                        viewModel.reportError(body?.error ?: "")
                    }
                }
            }
            else -> viewModel.errorDialog.value = null
        }
    }
}
