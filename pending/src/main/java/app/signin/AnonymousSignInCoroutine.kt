package app.signin

import app.analytics.AnalyticsEvent
import app.strings.SignInErrorKeys
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import mq.q0
import to.h0_2

/**
 * Refreshes the session and then either completes anonymous sign-in or reports an error.
 */
class AnonymousSignInCoroutine(
    val viewModel: SignInViewModel,
    continuation: wl.a_2<Any?>?
) : yl.i_2(2, continuation), Function2<h0_2, wl.a_2<Any?>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: wl.a_2<*>): wl.a_2<Unit> =
        AnonymousSignInCoroutine(viewModel, completion as wl.a_2<Any?>)

    override fun invoke(scope: h0_2, completion: wl.a_2<Any?>): Any? {
        return (create(scope, completion) as AnonymousSignInCoroutine).invokeSuspend(Unit)
    }

    /**
     * label 0 is the first run and label 1 is the resume after refreshSession suspends; any other
     * value throws.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = xl.a_2.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                sl.q_2.b(outcome)
                // isSubmitting stays true for the whole suspension and is cleared only once a
                // result has been handled.
                viewModel.isSubmitting.j(true)
                // label is set before the call, so a resume enters branch 1.
                label = 1
                outcome = viewModel.accountManager.refreshSession(this)
                if (outcome === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                sl.q_2.b(outcome)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the direct return and the resumed value arrive here as outcome.
        val apiResponse = outcome as q0<*>
        val successful = apiResponse.c()
        var errorText = ""
        val body = apiResponse.b
        if (successful) {
            // A null body on success sets no error and does not navigate.
            val pendingInfo = body as PendingSignInInfoResponse?
            if (pendingInfo != null) {
                val error = pendingInfo.error
                val errorMessage = viewModel.errorMessage
                val errorTitle = viewModel.errorTitle
                if (error == null) {
                    // When a verification email was sent, sign-in stops with an error instead of
                    // applying the account.
                    if (pendingInfo.verificationEmailSent) {
                        errorTitle.j("Something went wrong")
                        errorMessage.j("Something went wrong")
                        viewModel.trackSignInError(SignInErrorKeys.verificationEmailSent)
                    } else {
                        val accountManager = viewModel.accountManager
                        accountManager.applyAccountUpdate(pendingInfo, false, false)
                        viewModel.intercomManager.updateUser()
                        // This assumes applyAccountUpdate has left accountInfo non-null; if it is
                        // null, this throws.
                        val accountInfo = accountManager.accountInfo!!
                        viewModel.brazeManager.setUser(accountInfo)
                        val event = AnalyticsEvent("anonymous_sign_in_success")
                        viewModel.analyticsLogger.logEvent(event)
                        viewModel.navigateAfterSignIn(false, false)
                    }
                } else {
                    errorTitle.j("Something went wrong")
                    errorMessage.j("Something went wrong")
                    val responseError = pendingInfo.error
                    viewModel.trackSignInError(responseError ?: errorText)
                }
            }
        } else {
            viewModel.errorTitle.j("Something went wrong")
            viewModel.errorMessage.j("Please try again later")
            // On failure, errorText stays "" unless the body carries an error string.
            val errorResponse: BaseServerResponse? = body as PendingSignInInfoResponse?
            if (errorResponse != null) {
                val error = errorResponse.error
                if (error != null) {
                    errorText = error
                }
            }
            // trackSignInError runs on every failure, even when the error text is empty.
            viewModel.trackSignInError(errorText)
        }
        viewModel.isSubmitting.j(false)
        return Unit
    }
}
