/*
 * Runs an anonymous sign-in and turns the server's reply into view-model state. It raises
 * isSubmitting, awaits refreshSession, and branches on the Retrofit response. A successful reply
 * with no error and no verification-email flag applies the account update, notifies two more
 * managers, logs an analytics event and navigates on. Every other reply with a body sets the error
 * title and message and reports a key through trackSignInError. isSubmitting is lowered after the
 * branches.
 */
package app.signin

import analytics.AnalyticsEvent
import app.strings.SignInErrorKeys
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import retrofit2.Response as q0

class AnonymousSignInCoroutine(
    val viewModel: SignInViewModel,
) {
    suspend fun run() {
                viewModel.isSubmitting.value = true
        val outcome = viewModel.accountManager.refreshSession()
        // The cast throws ClassCastException if refreshSession returns anything other than a
        // Retrofit Response.
        val apiResponse = outcome as q0<*>
        val successful = apiResponse.isSuccessful
        var errorText = ""
        val body = apiResponse.body()
        if (successful) {
            // A successful reply whose body is null takes neither inner branch, so only
            // isSubmitting is reset and nothing is shown or tracked.
            val pendingInfo = body as PendingSignInInfoResponse?
            if (pendingInfo != null) {
                val error = pendingInfo.error
                val errorMessage = viewModel.errorMessage
                val errorTitle = viewModel.errorTitle
                if (error == null) {
                    // If there is no error but verificationEmailSent is true, the sign-in is not
                    // completed; the generic error is shown and that key is tracked instead.
                    if (pendingInfo.verificationEmailSent) {
                        errorTitle.value = "Something went wrong"
                        errorMessage.value = "Something went wrong"
                        viewModel.trackSignInError(SignInErrorKeys.verificationEmailSent)
                    } else {
                        val accountManager = viewModel.accountManager
                        accountManager.applyAccountUpdate(pendingInfo, false, false)
                        viewModel.intercomManager.updateUserWithStatus()
                        // The !! throws if applyAccountUpdate left accountInfo null.
                        val accountInfo = accountManager.accountInfo!!
                        viewModel.brazeManager.onAccountUpdated(accountInfo)
                        val event = AnalyticsEvent("anonymous_sign_in_success")
                        viewModel.analyticsLogger.logEvent(event)
                        viewModel.navigateAfterSignIn(false, false)
                    }
                } else {
                    errorTitle.value = "Something went wrong"
                    errorMessage.value = "Something went wrong"
                    val responseError = pendingInfo.error
                    // errorText is still empty on this path, so it only serves as the fallback
                    // key.
                    viewModel.trackSignInError(responseError ?: errorText)
                }
            }
        } else {
            viewModel.errorTitle.value = "Something went wrong"
            viewModel.errorMessage.value = "Please try again later"
            // If the body carries an error string, it replaces the empty errorText; otherwise an
            // empty key is tracked.
            val errorResponse: BaseServerResponse? = body as PendingSignInInfoResponse?
            if (errorResponse != null) {
                val error = errorResponse.error
                if (error != null) {
                    errorText = error
                }
            }
            viewModel.trackSignInError(errorText)
        }
        // Reached after every branch, so the flag clears on success and failure alike, provided
        // nothing above threw.
        viewModel.isSubmitting.value = false
        return Unit
    }
}
