/*
 * Handles a tap on an onboarding button, with kind choosing the tracked button name. Kind 1
 * records a dismiss and closes the age dialog by setting it to null, without advancing. Every
 * other kind records its tap and moves to the next step, and kinds 0, 3 and the rest all behave
 * the same.
 */
package app.onboarding

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel

class OnboardingNavigationAction(
    private val viewModel: OnboardingFlowViewModel,
    private val screenName: String,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                BaseSimplyViewModel.trackButton(viewModel, "continue", this.screenName)
                viewModel.goToNextStep()
            }
            1 -> {
                BaseSimplyViewModel.trackButton(viewModel, "age_verification_dismiss", this.screenName)
                viewModel.ageVerificationDialog.setValue(null)
            }
            2 -> {
                BaseSimplyViewModel.trackButton(viewModel, "get_started", this.screenName)
                viewModel.goToNextStep()
            }
            3 -> {
                BaseSimplyViewModel.trackButton(viewModel, "continue", this.screenName)
                viewModel.goToNextStep()
            }
            else -> {
                BaseSimplyViewModel.trackButton(viewModel, "continue", this.screenName)
                viewModel.goToNextStep()
            }
        }
    }
}
