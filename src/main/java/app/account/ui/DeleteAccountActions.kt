/*
 * Routes an integer action id to the delete-account screen's handlers: close, acknowledging the
 * information dialog, dismissing the error, and confirming deletion. Any other id cancels.
 * Confirming runs deleteAccount in a coroutine on Dispatchers.IO. On success it shows an
 * information dialog, and acknowledging that dialog (id 1) navigates to
 * ConstantKeys.afterDeletionRoute with PopUpToOptions("journey", true). Failures set errorDialog,
 * which id 2 clears.
 */
package app.account.ui

import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import analytics.AnalyticsEvent
import io.intercom.android.sdk.Intercom
import keys.constants.ConstantKeys
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import constants.strings.StringConstants
import kotlinx.coroutines.Dispatchers

class DeleteAccountActions(val viewModel: DeleteAccountViewModel, val actionId: Int) : () -> Unit {
    override fun invoke(){
        when (actionId) {
            0 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "close", viewModel.screenName)
                viewModel.navigation.value = NavigationDestination("", popBackStack = true)
            }
            1 -> {
                // The information dialog is cleared before navigating away, so its state is not
                // left set.
                viewModel.informationDialog.value = null
                BaseSimplyViewModel.logButtonClick(viewModel, "information_dialog", viewModel.screenName)
                viewModel.navigation.value = NavigationDestination(ConstantKeys.afterDeletionRoute, PopUpToOptions("journey", true))
            }
            2 -> viewModel.errorDialog.value = null
            3 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "delete_account_confirm", viewModel.screenName)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.isLoading.value = true
                    val response = viewModel.accountService.deleteAccount()
                    // isLoading is reset as soon as the call returns, before any branching, so
                    // every outcome clears it.
                    viewModel.isLoading.value = false
                    val errorDialog = viewModel.errorDialog
                    if (response.isSuccessful) {
                        val body = response.body() as BaseServerResponse?
                        if (body != null) {
                            // Example: with HTTP success and error == null, the success event is
                            // logged and the information dialog appears. If the body has an error,
                            // the error dialog is shown and the error is reported. A null body
                            // skips both steps.
                            if (body.error == null) {
                                viewModel.analytics.logEvent(AnalyticsEvent(StringConstants.deleteAccountSuccessEvent))
                                viewModel.informationDialog.value = Pair("We'll miss you!", "Your account deletion will be completed within 30 days")
                            } else {
                                errorDialog.value = Pair("Something went wrong", "Please try again later or contact support")
                                val error = body.error
                                viewModel.reportError(error ?: "")
                            }
                        }
                        // This runs for any successful HTTP response, including a null body or a
                        // body with an error. Unlike logout, preferences and caches are not
                        // cleared here.
                        Intercom.client().logout()
                    } else {
                        errorDialog.value = Pair("Something went wrong", "Please try again later or contact support")
                        val body = response.body() as BaseServerResponse?
                        // Falls back to the raw HTTP message when the body carries no error
                        val error = body?.error ?: response.raw().message
                        // The empty string is reported only when neither the body error nor the
                        // raw HTTP message is present.
                        viewModel.reportError(error ?: "")
                    }
                }
            }
            else -> {
                // Every id outside 0 to 3 is treated as cancel and pops back.
                BaseSimplyViewModel.logButtonClick(viewModel, "cancel", viewModel.screenName)
                viewModel.navigation.value = NavigationDestination("", popBackStack = true)
            }
        }
    }
}
