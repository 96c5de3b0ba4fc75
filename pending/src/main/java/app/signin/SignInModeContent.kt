package app.signin

import android.content.Context
import app.forms.SignInScreenLambda
import app.session.SessionComponents
import app.screens.ScreenContentLambda
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import kotlin.jvm.internal.Lambda
import v0.d1_2

/**
 * Renders the sign-in screen for the given SignInMode; ordinals 0 and 1 are tracked as "sign_in",
 * 2 as "verify_code".
 */
class SignInModeContent(
    val viewModel: SignInViewModel,
    val modifier: h1.m_2,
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
) : Lambda<Unit>(4), fm.m_2<v.r_2, SignInMode, v0.l_2, Int, Unit> {
    override fun invoke(animatedContentScope: v.r_2, mode: SignInMode, composer: v0.l_2, contentChanged: Int) {
        // Branches on ordinal, so reordering SignInMode's constants changes which screen each mode
        // shows.
        when (mode.ordinal) {
            0 -> {
                val composerImpl = composer as v0.p_2
                // Every branch, including the empty else, calls Z with its own constant and then
                // s(false), so each call pairs one Z with one s(false).
                composerImpl.Z(-416449602)
                // Ordinals 0 and 1 both report "sign_in" but build different SignInScreenLambda
                // argument lists: 0 passes rememberMe and onForgotPassword, 1 passes codeState,
                // keepSignedIn and onSuccess.
                SessionComponents.TrackedScreen(
                    viewModel,
                    "sign_in",
                    null,
                    null,
                    q0.v(
                        composerImpl, -1839831038, SignInScreenLambda(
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
                composerImpl.s(false)
            }
            1 -> {
                val composerImpl = composer as v0.p_2
                composerImpl.Z(-416447495)
                SessionComponents.TrackedScreen(
                    viewModel,
                    "sign_in",
                    null,
                    null,
                    q0.v(
                        composerImpl, 1976411257, SignInScreenLambda(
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
                composerImpl.s(false)
            }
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
            else -> {
                // Any later ordinal renders nothing.
                val composerImpl = composer as v0.p_2
                composerImpl.Z(-416444656)
                composerImpl.s(false)
            }
        }
    }
}
