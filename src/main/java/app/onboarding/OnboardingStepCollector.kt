package app.onboarding

import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the cheats' states for the onboarding (ObserveFlowSuspend): with the skip-levels cheat on, the rest of
 * the onboarding is skipped with its preset singer (OnboardingFinishAction 3), as the other screens skip their levels.
 */
class OnboardingStepCollector(private val viewModel: OnboardingFlowViewModel) : FlowCollector<Map<Cheat, Boolean>> {
    override suspend fun emit(value: Map<Cheat, Boolean>) {
        if (value[Cheat.SkipLevels] == true && viewModel.currentStep.value != OnboardingStep.ONBOARDING_FINISHED) {
            OnboardingFinishAction(viewModel, 3).invoke()
        }
    }
}
