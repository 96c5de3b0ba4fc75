package app.signin

import com.melnora.simplysingdroid.ui.login.SignInViewModel

/**
 * Action called with a string: either an email to request a sign-in code for,
 * or an error to report.
 */
class SignInEmailAction(
    private val viewModel: SignInViewModel,
    private val type: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Types 0 and 2 differ only in the last argument of requestSignInCode. Type 1 and every
        // other type report p1 as a Google login error.
        when (type) {
            0 -> {
                viewModel.trackButton("continue", "sign_in")
                viewModel.requestSignInCode(p1, null, true)
            }
            1 -> {
                viewModel.onGoogleLoginError(p1)
            }
            2 -> {
                viewModel.trackButton("continue", "sign_in")
                viewModel.requestSignInCode(p1, null, false)
            }
            else -> {
                viewModel.onGoogleLoginError(p1)
            }
        }
    }
}
