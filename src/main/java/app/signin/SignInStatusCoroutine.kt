/*
 * Asks the account manager for sign-in progress on an email and routes the Retrofit result to the
 * view model. A successful reply with a body goes to handleSignInResponse. A failure sends the raw
 * error-body text, or null, to handleSignInError. Unlike the other sign-in coroutines, this one
 * never touches isSubmitting.
 */
package app.signin

import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import retrofit2.Response as q0

class SignInStatusCoroutine(
    val viewModel: SignInViewModel,
    val email: String,
    val keepSignedIn: Boolean,
) {
    /** Runs on the caller's dispatcher (SignInViewModel.requestSignInCode launches it on IO). */
    suspend fun run() {
                val accountManager = viewModel.accountManager
        val outcome = accountManager.syncProgress(email, keepSignedIn)
        val apiResponse = outcome as q0<*>
        if (apiResponse.isSuccessful) {
            val response = apiResponse.body() as PendingSignInInfoResponse?
            if (response != null) {
                // The third argument is the inverse of isNew, so it is true only for an existing
                // account.
                viewModel.handleSignInResponse(response, keepSignedIn, !response.isNew)
            }
        } else {
            val errorBody = apiResponse.errorBody()
            viewModel.handleSignInError(errorBody?.string())
        }
        return Unit
    }
}
