/*
 * AnimatedContent body that draws a screen for each target value. Each public constructor packs
 * its arguments into the same six untyped slots under a fixed kind. invoke casts those slots back
 * according to the kind, so the slot order in each constructor and the casts in invoke must stay
 * matched. Otherwise a ClassCastException is thrown during composition.
 */
package app.compose3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.journey.RangeFeedbackScreen
import app.journey.RangeIntroScreen
import app.journey.nav.JourneyOutcome
import app.journey.nav.PitchVerdict
import app.onboarding.OnboardingStep
import app.onboarding.OnboardingStepContent
import app.ui2.RoundIconButton
import app.ui2.onboardingScaffold
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import java.util.Locale

// kind selects the content: 0 playback controls, 1 range journey screens, 2 onboarding steps
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val state: Any?,
    private val onPlay: () -> Unit,
    private val flags: Int,
    private val onBack: () -> Unit,
    private val content: Any?,
    private val viewModel: Any?,
    private val extra: Any?
) {
    /**
     * In the onboarding form, the view model goes into state and the three MutableStates go into
     * content, viewModel and extra. invoke later reads them as State<Boolean>, State<Pair?> and
     * MutableState<Boolean>.
     */
    constructor(
        model: OnboardingFlowViewModel,
        contentState: MutableState<*>,
        viewModelState: MutableState<*>,
        onPlay: () -> Unit,
        flags: Int,
        onBack: () -> Unit,
        extraState: MutableState<*>
    ) : this(2, model, onPlay, flags, onBack, contentState, viewModelState, extraState)

    /**
     * In the range journey form, the modifier goes into state, onContent into content, the view
     * model into viewModel and the verdict into extra.
     */
    constructor(
        modifier: Modifier,
        model: FeedbackOnRangeViewModel,
        verdict: PitchVerdict,
        onPlay: () -> Unit,
        onBack: () -> Unit,
        onContent: () -> Unit,
        flags: Int
    ) : this(1, modifier, onPlay, flags, onBack, onContent, model, verdict)

    /**
     * In the playback form, onRestart, onExit and onPause go into content, viewModel and extra,
     * and invoke casts each of them back to () -> Unit.
     */
    constructor(
        modifier: Modifier,
        onPlay: () -> Unit,
        flags: Int,
        onBack: () -> Unit,
        onRestart: () -> Unit,
        onExit: () -> Unit,
        onPause: () -> Unit
    ) : this(0, modifier, onPlay, flags, onBack, onRestart, onExit, onPause)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedContentScope, target: Any) {
        when (kind) {
            0 -> {
                // For kind 0 the target must be a Boolean. true shows play, jump back, restart and
                // exit buttons, and false shows only a pause button.
                val isPaused = target as Boolean
                Row(
                    modifier = (state as Modifier).padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isPaused) {
                        RoundIconButton(R.drawable.round_play, onPlay, tag = "PLAY")
                        RoundIconButton(R.drawable.round_jump_back, onBack, tag = "BACK")
                        RoundIconButton(R.drawable.round_restart, content as () -> Unit, tag = "RESTART")
                        RoundIconButton(R.drawable.round_exit, viewModel as () -> Unit, tag = "EXIT")
                    } else {
                        RoundIconButton(R.drawable.round_pause, extra as () -> Unit)
                    }
                }
            }
            // This switches on the outcome's ordinal: 0 draws the intro and 1 draws the feedback
            // screen, while any other ordinal draws nothing.
            1 -> when ((target as JourneyOutcome).ordinal) {
                0 -> {
                    val feedbackViewModel = viewModel as FeedbackOnRangeViewModel
                    // The intro's continue action calls onIntroContinue on the captured view
                    // model.
                    RangeIntroScreen({ feedbackViewModel.onIntroContinue() }, state as Modifier)
                }
                // The feedback screen gets the verdict, the play, back and content callbacks, the
                // view model's isLoading and the stored modifier.
                1 -> RangeFeedbackScreen(
                    extra as PitchVerdict,
                    onPlay,
                    onBack,
                    content as () -> Unit,
                    (viewModel as FeedbackOnRangeViewModel).isLoading,
                    state as Modifier
                )
            }
            else -> {
                val step = target as OnboardingStep
                // Lowercasing under Locale.ROOT keeps the id the same whatever the device language
                // is, so a step named WELCOME gives onboarding_welcome.
                val id = "onboarding_" + step.name.lowercase(Locale.ROOT)
                val model = state as OnboardingFlowViewModel
                onboardingScaffold(model, id) {
                    // OnboardingStepContent returns a composable function value, which is invoked
                    // at once inside the scaffold with the current composer and changed flags 0.
                    OnboardingStepContent(
                        step,
                        content as State<Boolean>,
                        model,
                        viewModel as State<Pair<*, *>?>,
                        onPlay,
                        flags,
                        id,
                        onBack,
                        extra as MutableState<Boolean>
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }
}
