package app.signin

import com.melnora.simplysingdroid.ui.login.SignInViewModel
import od.d_2
import od.i_2
import to.t0_2

/**
 * Captures the Google account details so the callback can start sign-in with them.
 */
class GoogleSignInListener(
    val viewModel: SignInViewModel,
    val googleAccountEmail: String,
    val googleAccountIdToken: String,
    val forceNewAccount: Boolean
) : d_2 {
    /**
     * The result argument is not read; each callback launches a new GoogleSignInCoroutine in the
     * view model's scope.
     */
    override fun i(result: i_2) {
        qa.o_2.J1(qa.h_2.D(viewModel), t0_2.d, null, GoogleSignInCoroutine(viewModel, googleAccountEmail, googleAccountIdToken, forceNewAccount, null), 2)
    }
}
