/*
 * This is the content lambda for an animated switch between sign-in modes. For the target
 * SignInMode, it picks a screen and wraps it with composableLambda. It then hands that screen to
 * SessionComponents.TrackedScreen along with the view model and a screen name. The constructor
 * carries every value any branch needs. The email, password and code MutableStates are passed to
 * more than one branch, so their text is kept across a mode change. Each branch opens and closes
 * its own replace group with a distinct key, so Compose keeps their slot data apart.
 */
package app.signin

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.compose2.SignInContentLambda as SignInScreenLambda
import app.screens.ScreenContentLambda
import app.session.SessionComponents
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState as d1_2

class SignInModeContent(
    val viewModel: SignInViewModel,
    val modifier: Modifier,
    val rememberMe: Boolean,
    val changed: Int,
    val emailState: d1_2<String>,
    val passwordState: d1_2<String>,
    val emailStatus: String,
    val onForgotPassword: () -> Unit,
    val context: Context,
    val codeState: d1_2<String>,
    val keepSignedIn: Boolean,
    val onSuccess: () -> Unit
) : Lambda<Unit>(4), Function4<AnimatedContentScope, SignInMode, Composer, Int, Unit> {
    override fun invoke(animatedContentScope: AnimatedContentScope, mode: SignInMode, composer: Composer, contentChanged: Int) {
        // Selection is by ordinal, so reordering SignInMode's entries changes which screen each
        // mode shows. Any ordinal above 2 falls to the empty branch.
        when (mode.ordinal) {
            0 -> {
                val composerImpl = composer
                composerImpl.startReplaceGroup(-416449602)
                // Ordinal 0 reports sign_in. It builds SignInScreenLambda with rememberMe, the
                // email and password states, emailStatus, onForgotPassword and the Context.
                SessionComponents.TrackedScreen(
                    viewModel,
                    "sign_in",
                    null,
                    null,
                    composableLambda(
                        composerImpl, -1839831038, true, SignInScreenLambda(
                            modifier,
                            rememberMe,
                            changed,
                            emailState,
                            passwordState,
                            viewModel,
                            emailStatus,
                            onForgotPassword,
                            context
                        )
                    ),
                    composerImpl,
                    24632,
                    12
                )
                composerImpl.endReplaceGroup()
            }
            1 -> {
                val composerImpl = composer
                composerImpl.startReplaceGroup(-416447495)
                // Ordinal 1 reports the same sign_in name. Its SignInScreenLambda gets codeState,
                // keepSignedIn and onSuccess instead of rememberMe, emailStatus and
                // onForgotPassword.
                SessionComponents.TrackedScreen(
                    viewModel,
                    "sign_in",
                    null,
                    null,
                    composableLambda(
                        composerImpl, 1976411257, true, SignInScreenLambda(
                            modifier,
                            changed,
                            codeState,
                            emailState,
                            passwordState,
                            viewModel,
                            keepSignedIn,
                            onSuccess,
                            context
                        )
                    ),
                    composerImpl,
                    24632,
                    12
                )
                composerImpl.endReplaceGroup()
            }
            2 -> {
                val composerImpl = composer
                composerImpl.startReplaceGroup(-416445460)
                // Ordinal 2 reports verify_code. It shows ScreenContentLambda, which gets the
                // code, email and password states but no callbacks or Context.
                SessionComponents.TrackedScreen(
                    viewModel,
                    "verify_code",
                    null,
                    null,
                    composableLambda(
                        composerImpl, -227026502, true, ScreenContentLambda(modifier, changed, codeState, emailState, passwordState, viewModel)
                    ),
                    composerImpl,
                    24632,
                    12
                )
                composerImpl.endReplaceGroup()
            }
            else -> {
                val composerImpl = composer
                // An empty group is still started and ended, so the composer's group structure
                // stays balanced for unmatched modes.
                composerImpl.startReplaceGroup(-416444656)
                composerImpl.endReplaceGroup()
            }
        }
    }
}
