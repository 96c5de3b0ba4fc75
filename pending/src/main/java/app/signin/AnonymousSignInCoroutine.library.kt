// The first-commit text of AnonymousSignInCoroutine.kt that the built file no longer holds: the R8 coroutine state
// machine (kotlinx-coroutines' SuspendLambda form) cut when the class came into the build as a plain suspend run(),
// kept here out of the build (GUIDE.md, Keeping the first commit's lines). Each block gives its first-commit line numbers.

// lines 9
import to.h0_2

// lines 16-36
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

// lines 40-51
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
