package app.signin

import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.login.SignInViewModel

/**
 * Coroutine that performs Google sign-in with a token and passes the
 * pending sign-in info or the error body to the view model.
 */
class GoogleSignInCoroutine(
    private val viewModel: SignInViewModel,
    private val email: String,
    private val googleAuthToken: String,
    private val isSignUp: Boolean
) {
    suspend fun run() {
        viewModel.isSubmitting.value = true
        // For example, the token "abc" is sent as "GOOGLE:abc".
        val authToken = "GOOGLE:$googleAuthToken"
        val signInResult = viewModel.accountManager.signInWithGoogle(email, authToken, isSignUp)
        
        if (signInResult.isSuccessful) {
            // A successful response with a null body only clears isSubmitting.
            val info = signInResult.body() as PendingSignInInfoResponse?
            if (info != null) {
                // An account counts as existing when the response says it is not new.
                val hasAccount = !info.isNew
                viewModel.handleSignInResponse(info, isSignUp, hasAccount)
            }
        } else {
            val error = signInResult.errorBody()
            viewModel.onGoogleLoginError(error?.string() ?: "")
        }
        // This is reached only if signInWithGoogle returns; if it throws, isSubmitting stays true.
        viewModel.isSubmitting.value = false
    }
}
