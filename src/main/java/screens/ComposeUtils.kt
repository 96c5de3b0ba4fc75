package screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import app.init.screenViewModel
import androidx.compose.ui.Modifier
import app.compose.render
import app.dalteza.TextPlacement
import app.screens.ScreenComposables
import app.session.SessionScreens
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import unnamed.ComposableWrapper

/**
 * The tap counter of the onboarding welcome's secret sequence (app.onboarding.StateUpdater) reads
 * and writes through these; and the onboarding steps that OnboardingStepContent calls, in each of
 * which the last Int is the mask of parameters left to their defaults.
 */
object ComposeUtils {
    /**
     * The welcome: GET STARTED runs [onStart], LOG IN [onLogIn]; the secret taps run [onUnlock]. A
     * progress shows while [loading].
     */
    @JvmStatic
    fun OnboardingWelcomeRoute(
        loading: Boolean,
        onStart: () -> Unit,
        onLogIn: () -> Unit,
        onUnlock: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1107630150)
        restartComposer.render {
            if (loading) CircularProgressIndicator(color = ColorPalette.lightSecondary)
            Button(onStart) { Text("GET STARTED") }
            TextButton(onLogIn) { Text("LOG IN") }
            SessionScreens.SecretTaps(onUnlock)
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            OnboardingWelcomeRoute(loading, onStart, onLogIn, onUnlock, modifier, c, changed or 1, defaults)
        }
    }

    /** A question whose answer, the option's name, goes to [onAnswer] at the tap on an option. */
    @JvmStatic
    fun QuestionScreen(config: OnboardingQuestionConfig, onAnswer: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1107629346)
        restartComposer.render { ScreenComposables.Question(config, onAnswer) }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(modifier, config, onAnswer, changed, defaults, 21))
    }

    /**
     * The expectations page: the options of [viewModel] (OnboardingExpectationViewModel) in a grid, the first
     * commit's xi.DispatchLambda 0 (PollOptionsContent 1: a tap picks or drops one), and CONTINUE, which runs
     * [onContinue] (TextPlacement 4). Bits 1 and 2 of [defaults]: the modifier and the view model. Its restart
     * lambda is the first commit's unnamed.ComposableWrapper 20, handed the modifier and view model resolved.
     */
    @JvmStatic
    fun OnboardingExpectationScreen(modifier: Modifier?, onContinue: () -> Unit, viewModel: OnboardingExpectationViewModel?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1107628087)
        var resolved = viewModel.takeIf { defaults and 4 == 0 }
        restartComposer.render {
            val model = resolved ?: screenViewModel<OnboardingExpectationViewModel>().also { resolved = it }
            val picked = model.selectedOptions.collectAsState()
            @Suppress("UNCHECKED_CAST")
            LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxWidth().heightIn(max = 240.dp), content = xi.DispatchLambda(model, 0, picked) as LazyGridScope.() -> Unit)
            Button({ TextPlacement(model, 4, onContinue).invoke() }) { Text("CONTINUE") }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(modifier ?: Modifier, onContinue, resolved, changed, defaults, 20))
    }

    /** One option picked ([viewModel]); CONTINUE hands its name to [onAnswer]. Bit 3 of [defaults]: the view model. */
    @JvmStatic
    fun DiscoveryQuestionScreen(
        config: OnboardingQuestionConfig, modifier: Modifier?, onAnswer: (Any?) -> Unit, viewModel: OnboardingSingleSelectionViewModel?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1107627186)
        restartComposer.render { ScreenComposables.SingleSelection(config, onAnswer, viewModel.takeIf { defaults and 8 == 0 }) }
        restartComposer.endRestartGroup()?.updateScope { c, _ -> DiscoveryQuestionScreen(config, modifier, onAnswer, viewModel, c, changed or 1, defaults) }
    }

    /** Several options picked ([viewModel]); CONTINUE hands their names to [onAnswer]. Bit 3 of [defaults]: the view model. */
    @JvmStatic
    fun MusicQuestionScreen(
        config: OnboardingQuestionConfig, modifier: Modifier?, onAnswer: (Any?) -> Unit, viewModel: OnboardingMultiSelectionViewModel?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1107626118)
        restartComposer.render { ScreenComposables.MultiSelection(config, onAnswer, viewModel.takeIf { defaults and 8 == 0 }) }
        restartComposer.endRestartGroup()?.updateScope { c, _ -> MusicQuestionScreen(config, modifier, onAnswer, viewModel, c, changed or 1, defaults) }
    }

    @JvmStatic
    fun getTapCount(state: MutableIntState): Int = state.intValue

    @JvmStatic
    fun setTapCount(state: MutableIntState, count: Int) {
        state.intValue = count
    }
}
