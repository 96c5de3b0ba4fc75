package app.signin

import com.melnora.simplysingdroid.services.account.PendingSignInInfoResponse
import com.melnora.simplysingdroid.ui.login.SignInViewModel
import mq.q0
import to.h0_2

/**
 * Calls syncProgress for the email and routes the result to handleSignInResponse or
 * handleSignInError.
 */
class SignInStatusCoroutine(
    val viewModel: SignInViewModel,
    val email: String,
    val keepSignedIn: Boolean,
    continuation: wl.a_2<Any?>?
) : yl.i_2(2, continuation), Function2<h0_2, wl.a_2<Any?>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: wl.a_2<*>): wl.a_2<Unit> =
        SignInStatusCoroutine(viewModel, email, keepSignedIn, completion as wl.a_2<Any?>)

    override fun invoke(scope: h0_2, completion: wl.a_2<Any?>): Any? {
        return (create(scope, completion) as SignInStatusCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = xl.a_2.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                sl.q_2.b(outcome)
                val accountManager = viewModel.accountManager
                // Unlike the other sign-in coroutines, this one never sets isSubmitting.
                label = 1
                outcome = accountManager.syncProgress(email, keepSignedIn, this)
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
        if (apiResponse.c()) {
            val response = apiResponse.b as PendingSignInInfoResponse?
            if (response != null) {
                // The last argument is true only when the response is not marked isNew.
                SignInViewModel.handleSignInResponse(viewModel, response, keepSignedIn, !response.isNew)
            }
        } else {
            val errorBody = apiResponse.c
            // Passes null when c is null.
            SignInViewModel.handleSignInError(viewModel, errorBody?.i())
        }
        return Unit
    }
}
