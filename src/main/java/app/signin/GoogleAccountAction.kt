package app.signin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melnora.simplysingdroid.ui.login.SignInViewModel

/**
 * Action that takes a GoogleSignInAccount and hands it to the ViewModel,
 * with the flag depending on type.
 */
class GoogleAccountAction(
    private val viewModel: SignInViewModel,
    private val context: android.content.Context,
    private val type: Int
) : (GoogleSignInAccount) -> Unit {
    override fun invoke(account: GoogleSignInAccount) {
        // Type 0 passes true. Every other type passes false.
        when (type) {
            0 -> {
                viewModel.handleGoogleAccount(account, context, true)
            }
            else -> {
                viewModel.handleGoogleAccount(account, context, false)
            }
        }
    }
}
