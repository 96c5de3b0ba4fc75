package app.account.ui

import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import events.AnalyticsEvent
import io.intercom.android.sdk.Intercom
import keys.constants.ConstantKeys
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import qa.h_2
import qa.o_2
import constants.strings.StringConstants
import to.t0_2

class DeleteAccountActions(val viewModel: DeleteAccountViewModel, val actionId: Int) : () -> Unit {
    override fun invoke(){
        when (actionId) {
            0 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "close", viewModel.screenName)
                viewModel.navigation.j(NavigationDestination("", popBackStack = true))
            }
            1 -> {
                // Clears the information dialog before leaving, so it is gone from state when the
                // after-deletion route opens.
                viewModel.informationDialog.j(null)
                BaseSimplyViewModel.logButtonClick(viewModel, "information_dialog", viewModel.screenName)
                viewModel.navigation.j(NavigationDestination(ConstantKeys.afterDeletionRoute, PopUpToOptions("journey", true)))
            }
            2 -> viewModel.errorDialog.j(null)
            3 -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "delete_account_confirm", viewModel.screenName)
                o_2.J1(h_2.D(viewModel), t0_2.d) {
                    viewModel.isLoading.j(true)
                    val response = viewModel.accountService.deleteAccount()
                    viewModel.isLoading.j(false)
                    val errorDialog = viewModel.errorDialog
                    // A successful response with a null body shows no dialog at all, neither
                    // information nor error.
                    if (response.c()) {
                        val body = response.b as BaseServerResponse?
                        if (body != null) {
                            if (body.error == null) {
                                viewModel.analytics.logEvent(AnalyticsEvent(StringConstants.deleteSuccessEvent))
                                viewModel.informationDialog.j(Pair("We'll miss you!", "Your account deletion will be completed within 30 days"))
                            } else {
                                errorDialog.j(Pair("Something went wrong", "Please try again later or contact support"))
                                val error = body.error
                                viewModel.reportError(error ?: "")
                            }
                        }
                        // Runs for any successful response, including one whose body carries an
                        // error. Unlike logout, no caches or preferences are cleared here.
                        Intercom.client().logout()
                    } else {
                        errorDialog.j(Pair("Something went wrong", "Please try again later or contact support"))
                        val body = response.b as BaseServerResponse?
                        // Falls back to the raw HTTP message when the body carries no error
                        val error = body?.error ?: response.a.d
                        // Reports an empty string when neither the body nor the raw message has
                        // text.
                        viewModel.reportError(error ?: "")
                    }
                }
            }
            else -> {
                BaseSimplyViewModel.logButtonClick(viewModel, "cancel", viewModel.screenName)
                viewModel.navigation.j(NavigationDestination("", popBackStack = true))
            }
        }
    }
}
