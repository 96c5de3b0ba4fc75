// The first-commit text of EmailSignInCoroutine.kt that the built file no longer holds: what was cut when the class came into
// the build (library-copy cases and R8 bodies written afresh), kept here out of the build (GUIDE.md, Keeping the
// first commit's lines). Each block gives its first-commit line numbers.

// lines 6-7
import mq.q0
import to.h0_2

// lines 16-50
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
