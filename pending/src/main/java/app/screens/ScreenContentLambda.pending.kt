// The first-commit text of ScreenContentLambda.kt that waits for its screens: modes 3 to 6, each a call of a content
// composable the first commit doesn't hold (mode 2, the sign-in code's entry, 5, the playlist player's inner
// NavHost, and the last, the parental gate's content, are built): modes 3 and 4 the onboarding's step content
// (AppComposables.onboardingContent), mode 6 a list selection (ScreenComposables.listSelection). No code of the
// first commit constructs modes 3, 4 and 6; the written onboarding container (app/compose3/ScreenContentLambda 2
// over OnboardingStepContent) stands for 3 and 4. Each block gives its first-commit line numbers.

// line 12
import com.google.android.gms.internal.measurement.ChangedFlags

// line 20
import components.AppComposables

// line 26
import flows.OnboardingStep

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
