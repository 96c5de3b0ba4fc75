/*
 * Collects the view model's cheatsManager stateFlow into an OnboardingStepCollector, suspending
 * until collection ends or is cancelled.
 */
package app.onboarding

import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel

class ObserveFlowSuspend(
    val viewModel: OnboardingFlowViewModel,
) {
    suspend fun observe() {
        this.viewModel.cheatsManager.stateFlow.collect(OnboardingStepCollector(this.viewModel))
    }
}
