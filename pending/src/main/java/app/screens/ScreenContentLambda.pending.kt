// The first-commit text of ScreenContentLambda.kt that waits for its screens: modes 3 to 6, each a call of a content
// composable the first commit doesn't hold (mode 2, the sign-in code's entry, and the last, the parental gate's
// content, are built): modes 3 and 4 the onboarding's step content (AppComposables.onboardingContent), mode 5 the
// playlist player's inner NavHost over PlaylistContentLambda, mode 6 a list selection
// (ScreenComposables.listSelection). No code of the first commit constructs modes 3 to 6; the written screens
// (OnboardingStepContent, the playlist player) stand for them. Each block gives its first-commit line numbers.

// line 8
import androidx.compose.foundation.layout.SizeKt

// line 12
import com.google.android.gms.internal.measurement.ChangedFlags

// line 20
import components.AppComposables

// line 26
import flows.OnboardingStep

// line 38
import playlist.PlaylistContentLambda

// lines 433-515
            3 -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).getSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                // The step is read from state here, so changing stepState recomposes with the new
                // step. Mode 4 instead receives an already resolved step.
                val step = (fifth as State<*>).value as OnboardingStep
                val onEvent = first as Function1<Any?, Unit>
                val onPrimary = second as Function0<Unit>
                val onSecondary = third as Function0<Unit>
                val viewModel = fourth as OnboardingFlowViewModel

                AppComposables.onboardingContent(
                    step,
                    onEvent,
                    onPrimary,
                    onSecondary,
                    viewModel,
                    p1,
                    changed and 112 or 32768 or (changed shl 6 and 896) or (changed shl 3 and 7168),
                )
                return
            }
            4 -> {
                val step = first as OnboardingStep
                val onEvent = second as Function1<Any?, Unit>
                val onPrimary = third as Function0<Unit>
                val onSecondary = fourth as Function0<Unit>
                val viewModel = fifth as OnboardingFlowViewModel
                val flags = changed or 1

                AppComposables.onboardingContent(step, onEvent, onPrimary, onSecondary, viewModel, p1, ChangedFlags.update(flags))
                return
            }
            5 -> {
                if ((p2 and 11) == 2 && (p1 as ComposerImpl).getSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                val navController = first as NavigationController
                // The nav host starts at "start_screen". Its content lambda receives the view
                // model, screen name and scope from the slots.
                val startDestination = "start_screen"
                val modifier = SizeKt.FillWholeMaxSize
                val content = PlaylistContentLambda(
                    second as Function0<Unit>,
                    changed,
                    third as PlaylistSongsPlayerViewModel,
                    fourth as String,
                    fifth as LaunchScope,
                    2,
                )
                AppComposables.navHost(
                    navController,
                    startDestination,
                    modifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    content,
                    p1,
                    440,
                    504,
                )
                return
            }
            6 -> {
                ScreenComposables.listSelection(
                    first as List<*>,
                    second as List<*>,
                    third as Function0<Unit>,
                    fourth as Function1<Any?, Unit>,
                    fifth as Function0<Unit>,
                    p1,
                    ChangedFlags.update(changed or 1),
                )
                return
            }
