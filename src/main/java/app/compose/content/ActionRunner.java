/*
 * Runs as a coroutine body that asks a FocusRequester for focus once and then finishes. It has no
 * suspension points, so one invokeSuspend call completes it and returns Unit.
 */
package app.compose.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

public final class ActionRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester action;

    public ActionRunner(FocusRequester action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance that shares the captured requester but is bound to the
        // caller's continuation.
        return new ActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionRunner)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, so focus is requested only on a
        // successful resume.
        ResultKt.throwOnFailure(result);
        this.action.requestFocus();
        return Unit.INSTANCE;
    }
}
