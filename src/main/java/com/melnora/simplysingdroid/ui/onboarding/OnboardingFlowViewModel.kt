package com.melnora.simplysingdroid.ui.onboarding

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import android.app.Application
import app.home.model.TitledImageItem
import app.library.LibraryLoader
import app.onboarding.OnboardingStep
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import com.melnora.simplysingdroid.model.onboarding.OnboardingInformationConfig
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

/**
 * Runs the onboarding steps one after another, keeps the answers' side effects (age, opt-in) and
 * marks onboarding finished at the last step.
 */
class OnboardingFlowViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    val accountManager: AccountManager,
    val libraryRepository: LibraryLoader,
    val cheatsManager: CheatsManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /** The step on screen. */
    val currentStep = MutableStateFlow(OnboardingStep.WELCOME)

    /** Title and text of the parents' permission dialog while it shows; null hides it. */
    val ageVerificationDialog = MutableLiveData<Pair<String, String>?>(null)

    /** Set when the singer opts in on the listening step. */
    val optedIn = MutableStateFlow(false)

    /** The players of the step on screen, paused and resumed with the screen (OnboardingEventHandler 0); no step plays yet. */
    var primaryPlayer: Player? = null
    var secondaryPlayer: Player? = null

    // The first commit does not hold the wording of the questions and infos; these plain texts
    // stand in for it. The option names that the answer handling acts on are kept: the goal
    // "improve" and the voice options named after SexVoiceType.
    val experienceQuestion = OnboardingQuestionConfig(
        "How much have you sung before?",
        listOf(
            TitledImageItem("Not at all", "none"),
            TitledImageItem("A little", "little"),
            TitledImageItem("A lot", "lot"),
        ),
    )

    val goalQuestion = OnboardingQuestionConfig(
        "What do you want from singing?",
        listOf(
            TitledImageItem("Improve my singing", "improve"),
            TitledImageItem("Have fun", "fun"),
        ),
    )

    val frequencyQuestion = OnboardingQuestionConfig(
        "How often do you want to sing?",
        listOf(
            TitledImageItem("Every day", "daily"),
            TitledImageItem("A few times a week", "weekly"),
            TitledImageItem("Now and then", "sometimes"),
        ),
    )

    val discoveryQuestion = OnboardingQuestionConfig(
        "How did you hear about us?",
        listOf(
            TitledImageItem("App store", "app_store"),
            TitledImageItem("Social media", "social_media"),
            TitledImageItem("A friend", "friend"),
            TitledImageItem("Other", "other"),
        ),
    )

    val musicQuestion = OnboardingQuestionConfig(
        "What music do you like?",
        "Pick as many as you like",
        listOf(
            TitledImageItem("Pop", "pop"),
            TitledImageItem("Rock", "rock"),
            TitledImageItem("R&B", "rnb"),
            TitledImageItem("Musicals", "musicals"),
            TitledImageItem("Country", "country"),
        ),
    )

    val newSongsInfo = OnboardingInformationConfig("New songs keep coming to the library")

    val introInfo = OnboardingInformationConfig("Lessons take you step by step, at your voice's own range")

    val voiceQuestion = OnboardingQuestionConfig(
        "Which voice do you sing with?",
        listOf(
            TitledImageItem("Male", "MALE"),
            TitledImageItem("Female", "FEMALE"),
        ),
    )

    /** Moves to the step after the current one; at the last step it stays there. */
    fun goToNextStep() {
        val steps = OnboardingStep.values()
        goToStep(steps[minOf(currentStep.value.ordinal + 1, steps.size - 1)])
    }

    /** Shows [step]. Reaching ONBOARDING_FINISHED marks onboarding finished in the singer's progress. */
    fun goToStep(step: OnboardingStep) {
        if (step == OnboardingStep.ONBOARDING_FINISHED) {
            val progressManager = accountManager.progressManager
            progressManager.singerData.finishedOnboarding = true
            progressManager.save()
        }
        currentStep.value = step
    }

    /** Records the [answer] given on the [question] screen. */
    fun saveAnswer(question: String, answer: String) {
        analyticsLogger.log(
            AnalyticsEvent(
                "onboarding_answer",
                hashMapOf(
                    "view_name" to StringParam(question),
                    "question" to StringParam(question),
                    "answer" to StringParam(answer),
                ),
            ),
        )
    }

    /** Keeps the singer's [age] (whole years, as typed) as a year of birth. */
    fun setAge(age: String) {
        val progressManager = accountManager.progressManager
        progressManager.singerData.yearOfBirth = Calendar.getInstance().get(Calendar.YEAR) - age.toInt()
        progressManager.save()
    }
}
