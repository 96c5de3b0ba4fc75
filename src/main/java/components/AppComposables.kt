package components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.actions2.StateSetterAction
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import app.navigation.AnimatedContentTransitions
import app.onboarding.InitializeSuspend
import app.onboarding.OnboardingStep
import app.screens.ScreenContentLambda
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
import java.util.Locale

/** Screen contents that the first commit's content lambdas (app.screens.ScreenContentLambda 3, 4, 5 and 7) call. */
object AppComposables {

    /**
     * The parental gate's content (ScreenContentLambda 7): [question], an answer of at most four
     * characters (StateSetterAction 6), each edit told to [onAnswerChanged], "Wrong answer" while
     * [wrongAnswer], and Confirm handing the answer to [onAnswer]; Close runs [onClose].
     */
    @JvmStatic
    fun adultVerificationContent(
        question: String,
        onClose: () -> Unit,
        onAnswer: (String) -> Any?,
        wrongAnswer: Boolean,
        onAnswerChanged: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1660331042)
        restartComposer.render {
            val answerState = remember { mutableStateOf<Any?>("") }
            val answer = answerState.value as String
            Column(
                Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                TextButton(onClick = onClose) { Text("Close") }
                Text(question, style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(
                    value = answer,
                    onValueChange = { text: String -> StateSetterAction(answerState, 6).invoke(text); onAnswerChanged(text) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                if (wrongAnswer) Text("Wrong answer", color = MaterialTheme.colorScheme.error)
                Button(onClick = { onAnswer(answer) }, enabled = answer.isNotEmpty()) { Text("Confirm") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            adultVerificationContent(question, onClose, onAnswer, wrongAnswer, onAnswerChanged, c, changed or 1)
        }
    }

    /**
     * The onboarding's content for one [step] (ScreenContentLambda 3 reads it from the view model's current step,
     * which ScreenComposables.BottomBar hands it): the step faded in over the last one, laid out by the first
     * commit's container (app/compose3/ScreenContentLambda 2 over OnboardingStepContent), LOG IN going on through
     * [onLogIn]. Each step is tracked as "onboarding_" plus its name; at ONBOARDING_FINISHED the library for the
     * singer's answers is loaded, [onFinishedRoute] goes to who_is_singing (true) or the journey (false) and
     * [onFinished] is told. ScreenContentLambda 4 restarts it.
     */
    @JvmStatic
    fun onboardingContent(
        step: OnboardingStep,
        onFinishedRoute: (Any?) -> Unit,
        onLogIn: () -> Unit,
        onFinished: () -> Unit,
        viewModel: OnboardingFlowViewModel,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1931604620)
        restartComposer.render {
            val dialogState = remember(viewModel) { viewModel.ageVerificationDialog.asFlow() }.collectAsState(null)
            // Whether the welcome shows a progress, and the flag the first question sets: nothing
            // in the first commit's onboarding shows what else they drive.
            val loadingState = remember { mutableStateOf(false) }
            val questionShown = remember { mutableStateOf(false) }
            // The screen id, as the container builds it: "onboarding_" plus the step's name.
            val route = "onboarding_" + step.name.lowercase(Locale.ROOT)
            LaunchedEffect(step) {
                if (step == OnboardingStep.ONBOARDING_FINISHED) {
                    // The library for the singer's answers (sex and age), as the first commit's InitializeSuspend loads it.
                    InitializeSuspend(viewModel).initialize()
                    // Other profiles on the account are offered on who_is_singing; otherwise the journey.
                    val otherProfiles = viewModel.accountManager.profiles.orEmpty()
                        .any { it.profileID != viewModel.accountManager.accountInfo?.accountID }
                    onFinishedRoute(viewModel.accountManager.isLoggedIn && otherProfiles)
                    onFinished()
                } else {
                    viewModel.trackScreen(route)
                }
            }
            // (The dialog's state is the MutableState that collectAsState keeps.)
            AnimatedContent(step, Modifier.fillMaxSize(), AnimatedContentTransitions, label = "onboardingStep") { target ->
                app.compose3.ScreenContentLambda(viewModel, loadingState, dialogState as MutableState<*>, {}, 0, onLogIn, questionShown).invoke(this, target)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            ScreenContentLambda(step, onFinishedRoute, onLogIn, onFinished, viewModel, changed)
        )
    }

    /**
     * navigation-compose's NavHost under the name the first commit calls (ScreenContentLambda 5, the
     * playlist player's inner graph): [builder] (a one-argument lambda of the first commit) fills the
     * graph; a null alignment or transition is NavHost's default (top start, a 700 ms fade).
     */
    @JvmStatic
    fun navHost(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier,
        contentAlignment: Alignment?,
        route: String?,
        enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
        exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
        popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
        popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
        builder: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1120385911)
        restartComposer.render {
            val enter = enterTransition ?: { fadeIn(animationSpec = tween(700)) }
            val exit = exitTransition ?: { fadeOut(animationSpec = tween(700)) }
            NavHost(
                navController, startDestination, modifier, contentAlignment ?: Alignment.TopStart, route,
                enter, exit, popEnterTransition ?: enter, popExitTransition ?: exit,
            ) { builder(this) }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            navHost(
                navController, startDestination, modifier, contentAlignment, route, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, builder, c, changed or 1, defaults
            )
        }
    }
}
