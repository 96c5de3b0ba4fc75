/*
 * Runs one of several no-argument onboarding actions chosen by kind: track the age-verification
 * popup, advance, turn cheats on, or skip ahead with preset answers.
 */
package app.onboarding

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import app.talbevan.SexVoiceType

class OnboardingFinishAction(
    private val viewModel: OnboardingFlowViewModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> BaseSimplyViewModel.trackScreen(viewModel, "age_verification_popup")
            1 -> viewModel.goToNextStep()
            2 -> {
                // Enable cheats and persist the choice
                val cheats = viewModel.cheatsManager
                // apply() updates the preferences in memory at once and writes them to disk in the
                // background.
                cheats.preferences.prefs().edit().putBoolean("SharedPrefsCP", true).apply()
                cheats.reload()
                cheats.enabled = true
            }
            else -> {
                // Skip the rest of onboarding with a preset adult female singer
                val sexVoiceType = SexVoiceType.valueOf("FEMALE")
                viewModel.accountManager.progressManager.setSex(sexVoiceType)
                sexVoiceType.toString()
                viewModel.setAge("18")
                viewModel.goToStep(OnboardingStep.ONBOARDING_FINISHED)
            }
        }
    }
}
