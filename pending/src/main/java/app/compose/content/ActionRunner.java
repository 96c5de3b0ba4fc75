package app.compose.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import l1.l_2;

/**
 * Coroutine body that calls action.a() once per run and completes with Unit. It never returns the
 * suspended marker.
 */
public final class ActionRunner extends SuspendLambda implements Function2 {
    public final l_2 action;

    public ActionRunner(l_2 action, Continuation continuation) {
        this.action = action;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionRunner)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An exception from a() leaves invokeSuspend and fails the coroutine, because nothing here
        // catches it.
        this.action.a();
        return Unit.INSTANCE;
    }
}
