/*
 * Handles the answer to one onboarding question, with kind choosing which question's rules apply.
 * Kind 0 takes a list of selected items and logs them as an onboarding_answer event. Every other
 * kind casts the argument to String and uses the String overload, so a value of the wrong type
 * throws ClassCastException. Most branches record a button tap, save the answer under screenName
 * and advance the flow. The age question instead stops to show a permission dialog for young
 * users.
 */
package app.onboarding

import android.app.Application
import analytics.AnalyticsEvent
import analytics.StringParam
import app.talbevan.SexVoiceType
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel

class OnboardingAnswerHandler(
    private val viewModel: OnboardingFlowViewModel,
    private val screenName: String,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(s: Any?) {
        when (kind) {
            0 -> {
                // The selection list is logged through its toString form, not saved with
                // saveAnswer.
                val selectedItems = s as List<*>
                BaseSimplyViewModel.trackButton(viewModel, "continue", this.screenName)
                viewModel.analyticsLogger
                    .log(
                        AnalyticsEvent(
                            "onboarding_answer",
                            hashMapOf(
                                "view_name" to StringParam(this.screenName),
                                "question" to StringParam(this.screenName),
                                "answer" to StringParam(selectedItems.toString()),
                            ),
                        ),
                    )
                viewModel.goToNextStep()
            }
            else -> invoke(s as String)
        }
    }

    fun invoke(value: String) {
        when (kind) {
            1 -> {
                BaseSimplyViewModel.trackButton(viewModel, "continue", this.screenName)
                viewModel.saveAnswer(this.screenName, value)
                // valueOf throws IllegalArgumentException for text that is not a constant name.
                // That happens after the answer is saved but before the sex is set or the flow
                // moves on.
                val sexVoiceType = SexVoiceType.valueOf(value)
                viewModel.accountManager.progressManager.setSex(sexVoiceType)
                sexVoiceType.toString()
                viewModel.goToNextStep()
            }
            2 -> {
                BaseSimplyViewModel.trackButton(viewModel, "continue", this.screenName)
                viewModel.saveAnswer(this.screenName, value)
                // Younger users have to confirm their parents' permission first
                if (value.toInt() < 16) {
                    viewModel.ageVerificationDialog.setValue(
                        Pair("Ask for permission", "I have my parents permission to use Melodia"),
                    )
                } else {
                    viewModel.saveAnswer(this.screenName, value)
                    viewModel.setAge(value)
                    viewModel.goToNextStep()
                }
            }
            3 -> {
                // Runs when the permission dialog is confirmed and sets the age with no further
                // check.
                BaseSimplyViewModel.trackButton(viewModel, "age_verification_confirm", this.screenName)
                viewModel.setAge(value)
                viewModel.goToNextStep()
            }
            4 -> {
                BaseSimplyViewModel.trackButton(viewModel, value, this.screenName)
                viewModel.saveAnswer(this.screenName, value)
                viewModel.goToNextStep()
            }
            5 -> {
                BaseSimplyViewModel.trackButton(viewModel, value, this.screenName)
                viewModel.saveAnswer(this.screenName, value)
                // Only the exact text "improve" sets the goalImprove user property, and the flow
                // advances either way.
                if (value == "improve") {
                    val application: Application = viewModel.getApplication()
                    viewModel.analyticsLogger.setUserProperty(application, "goalImprove", true)
                }
                viewModel.goToNextStep()
            }
            6 -> {
                BaseSimplyViewModel.trackButton(viewModel, value, this.screenName)
                viewModel.saveAnswer(this.screenName, value)
                viewModel.goToNextStep()
            }
            else -> {
                // Any kind not listed above records a plain continue tap, saves the answer and
                // advances.
                BaseSimplyViewModel.trackButton(viewModel, "continue", this.screenName)
                viewModel.saveAnswer(this.screenName, value)
                viewModel.goToNextStep()
            }
        }
    }
}
