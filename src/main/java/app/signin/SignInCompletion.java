/*
 * Coroutine step that runs a completion action when a Compose State flag is true. invoke builds a
 * fresh copy through create and runs invokeSuspend. That rethrows a failed resume result, reads
 * the flag once and calls onComplete only if it holds true.
 */
package app.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import androidx.compose.runtime.State;

public final class SignInCompletion extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final Function0<Unit> $onComplete;
    /**
     * Must hold a non-null Boolean, since invokeSuspend casts and unboxes its value.
     */
    public final State $flag;

    public SignInCompletion(State $flag, Continuation $completion, Function0<Unit> $onComplete) {
        super(2, $completion);
        this.$flag = $flag;
        this.$onComplete = $onComplete;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SignInCompletion(this.$flag, $completion, this.$onComplete);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        return ((SignInCompletion)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);

        // A false flag makes the step a no-op that still returns Unit.
        if (((Boolean)this.$flag.getValue()).booleanValue()) {
            this.$onComplete.invoke();
        }

        return Unit.INSTANCE;
    }
}
