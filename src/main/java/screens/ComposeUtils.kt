package screens

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import app.compose.render
import app.screens.ScreenComposables
import app.session.SessionScreens
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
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

    /** A page with CONTINUE alone ([text] on the button when given), which runs [onContinue]. */
    @JvmStatic
    fun SingleActionScreen(modifier: Modifier?, onContinue: () -> Unit, text: String?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1107628087)
        restartComposer.render { Button(onContinue) { Text(text ?: "CONTINUE") } }
        restartComposer.endRestartGroup()?.updateScope { c, _ -> SingleActionScreen(modifier, onContinue, text, c, changed or 1, defaults) }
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
