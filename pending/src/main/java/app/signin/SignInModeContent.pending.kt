// The first-commit text of SignInModeContent.kt that waits: mode 2 (VERIFY_CODE), which shows the code's entry through
// app/screens/ScreenContentLambda mode 2, in pending/ (its body calls components.ScreenComposables.signInContent, which
// the first commit does not hold); the sign-in screen (app/screens/CoroutineLaunchers.SubscriptionScreen) shows the
// code's entry itself and tracks "verify_code". The import of R8's q0 (composableLambda) went with the mending. Each
// block gives its first-commit line numbers.

// lines 6-7
import app.screens.ScreenContentLambda
import com.google.android.gms.internal.measurement.q0

// lines 93-110
            // This is the only mode tracked under a separate screen name.
            2 -> {
                val composerImpl = composer as v0.p_2
                composerImpl.Z(-416445460)
                SessionComponents.TrackedScreen(
                    viewModel,
                    "verify_code",
                    null,
                    null,
                    q0.v(
                        composerImpl, -227026502, ScreenContentLambda(modifier, changed, codeState, emailState, passwordState, viewModel)
                    ),
                    composerImpl,
                    24632,
                    12
                )
                composerImpl.s(false)
            }
