/*
 * Renders one onboarding step as a composable lambda. invoke picks the screen for step.ordinal and
 * wires it to handler objects built from the view model, the route and a small integer that
 * selects each handler's behaviour. Each step's content sits in its own replace group with a
 * distinct key, so switching steps discards the previous screen's composition state rather than
 * reusing it. The State fields are read during composition, so a change to loadingState or
 * pairState recomposes the step that reads it. New handler objects are built on every
 * recomposition, step 1 also raises flagState, and steps 12 and beyond draw nothing.
 */
package app.onboarding

import actions.RouteCallbackAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import kotlin.Pair
import screens.ComposeUtils
import screens.CoroutineLaunchers

/**
 * changedFlags is a change mask, and only its bits 10 to 12 are forwarded, to the listening screen
 * in step 11. onNext is used only by the welcome step, and onDismiss only by the listening step.
 */
class OnboardingStepContent(
    val step: OnboardingStep,
    val loadingState: State<Boolean>,
    val viewModel: OnboardingFlowViewModel,
    val pairState: State<Pair<*, *>?>,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val route: String,
    val onNext: () -> Unit,
    val flagState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body only when the masked change bits (0, 1 and 3) equal 2 and the
        // composer allows skipping. Any other mask runs the when below.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer

            // Branches on enum declaration order, so reordering the OnboardingStep constants
            // changes which screen each step shows. In every branch, each startReplaceGroup must
            // be matched by an endReplaceGroup, or the composer's group stack falls out of
            // balance.
            when (step.ordinal) {
                0 -> {
                    // The welcome step gets the current loading value plus three actions:
                    // navigation action 2, a route callback that carries onNext, and finish action
                    // 2.
                    composerImpl.startReplaceGroup(-1107630150)
                    ComposeUtils.OnboardingWelcomeRoute(
                        loadingState.value,
                        OnboardingNavigationAction(
                            viewModel,
                            route,
                            2
                        ),
                        RouteCallbackAction(viewModel, route, onNext, 15),
                        OnboardingFinishAction(viewModel, 2),
                        null,
                        composerImpl,
                        0,
                        16
                    )
                    composerImpl.endReplaceGroup()
                }

                1 -> {
                    composerImpl.startReplaceGroup(-1107629346)
                    // Writes state during composition. Nothing in this class sets it back, so it
                    // stays true after the flow moves past this step.
                    flagState.value = true
                    // Each question gets its own answer-handler index: 4 for experience, 5 for
                    // goal, 6 for frequency, 7 for discovery, 0 for music and 1 for voice.
                    ComposeUtils.QuestionScreen(
                        viewModel.experienceQuestion, OnboardingAnswerHandler(
                            viewModel,
                            route,
                            4
                        ), null, composerImpl, 8, 4
                    )
                    composerImpl.endReplaceGroup()
                }

                2 -> {
                    composerImpl.startReplaceGroup(-1107628732)
                    ComposeUtils.QuestionScreen(
                        viewModel.goalQuestion, OnboardingAnswerHandler(
                            viewModel,
                            route,
                            5
                        ), null, composerImpl, 8, 4
                    )
                    composerImpl.endReplaceGroup()
                }

                3 -> {
                    composerImpl.startReplaceGroup(-1107628087)
                    // The expectation step takes no question object, only navigation action 3.
                    ComposeUtils.OnboardingExpectationScreen(null, OnboardingNavigationAction(
                        viewModel,
                        route,
                        3
                    ), null, composerImpl, 0, 5)
                    composerImpl.endReplaceGroup()
                }

                4 -> {
                    composerImpl.startReplaceGroup(-1107627753)
                    ComposeUtils.QuestionScreen(
                        viewModel.frequencyQuestion, OnboardingAnswerHandler(
                            viewModel,
                            route,
                            6
                        ), null, composerImpl, 8, 4
                    )
                    composerImpl.endReplaceGroup()
                }

                5 -> {
                    composerImpl.startReplaceGroup(-1107627186)
                    ComposeUtils.DiscoveryQuestionScreen(
                        viewModel.discoveryQuestion,
                        null,
                        OnboardingAnswerHandler(
                            viewModel,
                            route,
                            7
                        ),
                        null,
                        composerImpl,
                        8,
                        10
                    )
                    composerImpl.endReplaceGroup()
                }

                6 -> {
                    composerImpl.startReplaceGroup(-1107626118)
                    ComposeUtils.MusicQuestionScreen(
                        viewModel.musicQuestion,
                        null,
                        OnboardingAnswerHandler(
                            viewModel,
                            route,
                            0
                        ),
                        null,
                        composerImpl,
                        8,
                        10
                    )
                    composerImpl.endReplaceGroup()
                }

                7 -> {
                    composerImpl.startReplaceGroup(-1107626600)
                    // Steps 7 and 8 both use InfoScreen and differ only in the info object and the
                    // navigation index, 4 versus 0.
                    CoroutineLaunchers.InfoScreen(
                        viewModel.newSongsInfo,
                        null,
                        OnboardingNavigationAction(
                            viewModel,
                            route,
                            4
                        ),
                        null,
                        composerImpl,
                        8,
                        10
                    )
                    composerImpl.endReplaceGroup()
                }

                8 -> {
                    composerImpl.startReplaceGroup(-1107625525)
                    CoroutineLaunchers.InfoScreen(
                        viewModel.introInfo,
                        null,
                        OnboardingNavigationAction(
                            viewModel,
                            route,
                            0
                        ),
                        null,
                        composerImpl,
                        8,
                        10
                    )
                    composerImpl.endReplaceGroup()
                }

                9 -> {
                    composerImpl.startReplaceGroup(-1107625050)
                    ComposeUtils.QuestionScreen(
                        viewModel.voiceQuestion,
                        OnboardingAnswerHandler(
                            viewModel,
                            route,
                            1
                        ),
                        null,
                        composerImpl,
                        8,
                        4
                    )
                    composerImpl.endReplaceGroup()
                }

                10 -> {
                    composerImpl.startReplaceGroup(-1107624422)
                    // Read inside this step's group, so only step 10 tracks pairState. The value
                    // may be null and is passed through unchanged.
                    val value = pairState.value
                    // Takes five callbacks: answer handlers 2 and 3, finish action 0, and
                    // navigation action 1.
                    CoroutineLaunchers.NextChallengeScreen(
                        null,
                        OnboardingAnswerHandler(
                            viewModel,
                            route,
                            2
                        ),
                        OnboardingFinishAction(viewModel, 0),
                        value,
                        OnboardingAnswerHandler(
                            viewModel,
                            route,
                            3
                        ),
                        OnboardingNavigationAction(
                            viewModel,
                            route,
                            1
                        ),
                        composerImpl,
                        0,
                        1
                    )
                    composerImpl.endReplaceGroup()
                }

                11 -> {
                    composerImpl.startReplaceGroup(-1107622875)
                    // Takes finish action 1, event handler 1 and onDismiss unchanged. The mask
                    // moves bits 10 to 12 of changedFlags up to bits 19 to 21 and adds 0x30. For
                    // example, changedFlags 0x400 gives 0x80000 or 0x30 = 0x80030, and bits
                    // elsewhere are dropped.
                    CoroutineLaunchers.ListeningScreen(
                        null,
                        true,
                        false,
                        null,
                        null,
                        OnboardingFinishAction(viewModel, 1),
                        onDismiss,
                        OnboardingEventHandler(
                            viewModel,
                            1
                        ),
                        null,
                        composerImpl,
                        ((changedFlags shl 9) and 0x380000) or 0x30,
                        285
                    )
                    composerImpl.endReplaceGroup()
                }

                12 -> {
                    // Step 12, and through else any later ordinal, emits only an empty group under
                    // its own key.
                    composerImpl.startReplaceGroup(-1107622134)
                    composerImpl.endReplaceGroup()
                }

                else -> {
                    composerImpl.startReplaceGroup(-1107622028)
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
