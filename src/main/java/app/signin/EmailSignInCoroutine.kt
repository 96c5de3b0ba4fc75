package app.signin

import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.login.SignInViewModel

/**
 * Signs in with email and an optional sign-in code, in the same form as GoogleSignInCoroutine.
 */
class EmailSignInCoroutine(
    val viewModel: SignInViewModel,
    val email: String,
    val signInCode: String?,
    val changedAccounts: Boolean
) {
    suspend fun run() {
        viewModel.isSubmitting.value = true
        val apiResponse = viewModel.accountManager.signInWithEmail(email, signInCode, changedAccounts)
        val successful = apiResponse.isSuccessful
        val body = apiResponse.body()
        if (successful) {
            // A null body on success changes nothing besides clearing isSubmitting.
            val response = body as PendingSignInInfoResponse?
            if (response != null) {
                // The last argument is true only when a sign-in code was supplied.
                viewModel.handleSignInResponse(response, changedAccounts, signInCode != null)
            }
        } else {
            viewModel.errorTitle.value = "Something went wrong"
            viewModel.errorMessage.value = "Please try again later"
            // The tracked error falls back to "" when the body or its error is null.
            val errorResponse: BaseServerResponse? = body as PendingSignInInfoResponse?
            val error = errorResponse?.error ?: ""
            viewModel.trackSignInError(error)
        }
        // Reached on every path that finishes without throwing.
        viewModel.isSubmitting.value = false
    }
}
