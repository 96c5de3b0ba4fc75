package app.signin

import com.melnora.simplysingdroid.services.account.BaseServerResponse
import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import mq.q0
import to.h0_2

/**
 * Signs in with email and an optional password, with the same state-machine layout as
 * AnonymousSignInCoroutine.
 */
class EmailSignInCoroutine(
    val viewModel: SignInViewModel,
    val email: String,
    val password: String?,
    val rememberMe: Boolean,
    continuation: wl.a_2<Any?>?
) : yl.i_2(2, continuation), Function2<h0_2, wl.a_2<Any?>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: wl.a_2<*>): wl.a_2<Unit> =
        EmailSignInCoroutine(viewModel, email, password, rememberMe, completion as wl.a_2<Any?>)

    override fun invoke(scope: h0_2, completion: wl.a_2<Any?>): Any? {
        return (create(scope, completion) as EmailSignInCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = xl.a_2.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                sl.q_2.b(outcome)
                viewModel.isSubmitting.j(true)
                label = 1
                // label is already 1, so a suspended call resumes below with its result.
                outcome = viewModel.accountManager.signInWithEmail(email, password, rememberMe, this)
                if (outcome === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                sl.q_2.b(outcome)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val apiResponse = outcome as q0<*>
        val successful = apiResponse.c()
        val body = apiResponse.b
        if (successful) {
            // A null body on success changes nothing besides clearing isSubmitting.
            val response = body as PendingSignInInfoResponse?
            if (response != null) {
                // The last argument is true only when a password was supplied.
                SignInViewModel.handleSignInResponse(viewModel, response, rememberMe, password != null)
            }
        } else {
            viewModel.errorTitle.j("Something went wrong")
            viewModel.errorMessage.j("Please try again later")
            // The tracked error falls back to "" when the body or its error is null.
            val errorResponse: BaseServerResponse? = body as PendingSignInInfoResponse?
            val error = errorResponse?.error ?: ""
            viewModel.trackSignInError(error)
        }
        // Reached on every path that finishes without throwing.
        viewModel.isSubmitting.j(false)
        return Unit
    }
}
