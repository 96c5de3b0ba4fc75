/*
 * Callback whose type picks a view-model call on the stored context: types 0 and 2 launch Facebook
 * login with true and false and return Unit, while 1 and any other type return the result of
 * getGoogleSignInClient.
 */
package app.signin

import com.melnora.simplysingdroid.ui.login.SignInViewModel

/**
 * Action with Context for launching login or getting the Google sign-in client.
 */
class SignInContextAction(
    private val viewModel: SignInViewModel,
    private val context: android.content.Context,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                viewModel.launchFacebookLogin(context, true)
                Unit
            }
            1 -> {
                viewModel.getGoogleSignInClient(context)
            }
            2 -> {
                viewModel.launchFacebookLogin(context, false)
                Unit
            }
            else -> {
                viewModel.getGoogleSignInClient(context)
            }
        }
    }
}
