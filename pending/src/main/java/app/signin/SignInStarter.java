/*
 * Coroutine body that triggers a Preferences load. invoke builds a fresh copy bound to the given
 * continuation via create and runs invokeSuspend. That rethrows any failed resume result and then
 * calls load once. It never suspends, so it returns Unit directly.
 */
package app.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import lambda.SuspendLambda;

import result.ResultKt;

import preferences.Preferences;

public final class SignInStarter extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final Preferences $loader;

    public SignInStarter(Preferences $loader, Continuation $completion) {
        super(2, $completion);
        this.$loader = $loader;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Each run gets its own instance carrying the same captured loader.
        return new SignInStarter(this.$loader, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        return ((SignInStarter)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);

        this.$loader.load();

        return Unit.INSTANCE;
    }
}
