/*
 * Zero-argument callback whose type picks a SignInViewModel state change: types 0, 2 and 3 clear
 * errorTitle, type 1 records a log_in button event and switches authMode to SIGN_IN, and any other
 * type does the same with a back event only while authMode is VERIFY_CODE, otherwise doing
 * nothing.
 */
package app.signin

import com.melnora.simplysingdroid.ui.login.SignInViewModel

/**
 * Action that wraps SignInViewModel methods.
 * Dispatches by type to different ViewModel callbacks.
 */
class SignInViewModelAction(
    private val viewModel: SignInViewModel,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                viewModel.errorTitle.value = null
            }
            1 -> {
                viewModel.trackButton("log_in", "sign_up")
                viewModel.authMode.value = SignInMode.SIGN_IN
            }
            2 -> {
                viewModel.errorTitle.value = null
            }
            3 -> {
                viewModel.errorTitle.value = null
            }
            else -> {
                // Back from code verification returns to sign-in
                if (viewModel.authMode.value == SignInMode.VERIFY_CODE) {
                    viewModel.trackButton("back", "verify_code")
                    viewModel.authMode.value = SignInMode.SIGN_IN
                }
            }
        }
    }
}
