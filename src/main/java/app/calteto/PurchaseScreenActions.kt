/*
 * Maps each action on the Google purchase screen, picked by a fixed index, to its effect on the
 * view model. The close action counts dismissals and may send the user to a poll. The other
 * indices dismiss the screen, clear an error, retry loading, or launch a coroutine.
 */
package app.calteto

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import kotlinx.coroutines.launch

class PurchaseScreenActions(
    private val viewModel: GooglePurchaseViewModel,
    private val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                BaseSimplyViewModel.trackButton(viewModel, "close", "google_purchase")
                val progressManager = viewModel.progressManager
                val singerData = progressManager.singerData
                // The count is bumped and saved before being read back, so the first close sees 1.
                singerData.closedPurchaseScreenCount = singerData.closedPurchaseScreenCount + 1
                progressManager.saveProgressAsync()
                val closedCount = progressManager.singerData.closedPurchaseScreenCount
                val firebaseRemoteConfig = viewModel.experiments
                if (firebaseRemoteConfig.getBooleanExperiment("showNonOptinersPoll", false)) {
                    // The selected experiment value wins over the remote one; 3 when neither is set
                    val selectedValue = firebaseRemoteConfig.cheatExperimentsRepository.selectedParameterMap["closedPurchaseScreenCountBeforePoll"]
                    val num = selectedValue as? Int
                    val pollThreshold = num ?: (firebaseRemoteConfig.experiments["closedPurchaseScreenCountBeforePoll"] as? Int) ?: 3
                    // Equality rather than a minimum means the poll opens only on the close that
                    // hits the threshold: with 3, the third close opens it and the fourth simply
                    // goes back.
                    if (closedCount == pollThreshold) {
                        viewModel.navigationEvent.value = NavigationDestination("non_optiners_poll", PopUpToOptions("paywall?songId={songId}&transposition={transposition}", true))
                        return
                    }
                }
                viewModel.navigationEvent.value = NavigationDestination("", popBackStack = true)
                return
            }
            1 -> {
                viewModel.navigationEvent.value = NavigationDestination("", popBackStack = true)
                viewModel.errorEvent.value = null
                return
            }
            2 -> {
                viewModel.isSuccess.value = false
                viewModel.loadAndNavigate()
                return
            }
            3 -> {
                viewModel.viewModelScope.launch(block = OnboardingStep(viewModel, null))
                return
            }
            else -> {
                // Any index outside 0 to 3 just pops the back stack.
                viewModel.navigationEvent.value = NavigationDestination("", popBackStack = true)
                return
            }
        }
    }
}
