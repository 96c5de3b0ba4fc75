/*
 * Sends the edited profile held in profileState to the account manager's updateProfile and routes
 * the result into the view model: success logs an event and pops the back stack through saveState,
 * while failure tracks the error and sets errorState.
 */
package app.profile.ui

import androidx.lifecycle.pVWN.JpNhFMfHkTuEb
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
import kotlin.Pair
import analytics.AnalyticsEvent
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import app.navigation.NavigationDestination

/**
 * Saves the edited profile in a coroutine.
 *
 * @param viewModel The viewModel holding the edited profile
 */
suspend fun EditProfileCoroutine(viewModel: EditProfileViewModel) {
    val currentProfileName = viewModel.profileState.value
    val result = viewModel.accountManager.updateProfile(currentProfileName)

    // Both checks must pass, yet a successful response with a null body still counts as success,
    // because the safe call makes the error null.
    val success = result.isSuccessful && (result.body() as BaseServerResponse?)?.error == null
    if (success) {
        viewModel.analyticsLogger.log(AnalyticsEvent("edit_profile_completed"))
        viewModel.saveState.value = NavigationDestination("", popBackStack = true)
    } else {
        BaseSimplyViewModel.trackError(
            viewModel,
            JpNhFMfHkTuEb.UrHR,
            viewModel.screenName
        )
        viewModel.errorState.value =
            Pair(
                "Something went wrong",
                "Failed to edit profile. If the problem persists - contact support"
            )
    }
}
