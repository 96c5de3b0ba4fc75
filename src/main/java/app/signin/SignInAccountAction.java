/*
 * Coroutine step that hands a signed-in GoogleSignInAccount to a callback. invoke clones the step
 * with create for the given continuation and then runs invokeSuspend. That rethrows a failed
 * resume result, then invokes the callback once with the captured account. Nothing suspends, so
 * the result is always Unit.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SignInAccountAction extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    /**
     * Called exactly once per run, with $ga as its argument.
     */
    public final Function1<? super GoogleSignInAccount, Unit> $callback;
    public final GoogleSignInAccount $ga;

    public SignInAccountAction(Function1<? super GoogleSignInAccount, Unit> $callback, GoogleSignInAccount $ga, Continuation $completion) {
        super(2, $completion);
        this.$callback = $callback;
        this.$ga = $ga;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SignInAccountAction(this.$callback, this.$ga, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        return ((SignInAccountAction)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from resumption is thrown here, so the callback runs only on success.
        ResultKt.throwOnFailure(p0);

        this.$callback.invoke(this.$ga);

        return Unit.INSTANCE;
    }
}
