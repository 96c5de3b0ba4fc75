/*
 * Deletes the view model's profileId through its account manager, then either logs a completion
 * event, sets deleteConfirmState and pops the back stack through saveState, or tracks the error
 * and fills errorState with a title and message.
 */
package app.profile.ui

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
import kotlin.Pair
import analytics.AnalyticsEvent
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import app.navigation.NavigationDestination

suspend fun DeleteProfileCoroutine(viewModel: EditProfileViewModel) {
    val result = viewModel.accountManager.deleteProfile(viewModel.profileId)

    // A null body also counts as success, because the safe call yields a null error.
    val success = result.isSuccessful && (result.body() as BaseServerResponse?)?.error == null
    if (success) {
        viewModel.analyticsLogger.log(AnalyticsEvent("delete_profile_completed"))
        viewModel.deleteConfirmState.value = true
        viewModel.saveState.value = NavigationDestination("", popBackStack = true)
    } else {
        BaseSimplyViewModel.trackError(viewModel, "Error when trying to delete profile", viewModel.screenName)
        viewModel.errorState.value =
            Pair(
                "Something went wrong",
                "Failed to delete profile. If the problem persists - contact support"
            )
    }
}
