// The first-commit text of SignInStatusCoroutine.kt that the built file no longer holds: R8's coroutine state machine
// (kotlin's SuspendLambda under R8 names, a suspend call handed its continuation by hand), written afresh as a suspend
// function, kept here out of the build (GUIDE.md, Keeping the first commit's lines). Each block gives its first-commit
// line numbers.

// line 6
import to.h0_2

// lines 16-32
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

// lines 35-45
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
