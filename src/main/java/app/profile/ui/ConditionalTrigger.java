/*
 * Coroutine block that reads the Boolean in a Compose State and calls the stored action only when
 * it is true. create copies argument and action onto a new continuation, and invoke casts its
 * first parameter to CoroutineScope, builds that copy and runs invokeSuspend with Unit, which
 * finishes without suspending.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConditionalTrigger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;
    public final State argument;

    public ConditionalTrigger(State argument, Continuation continuation, Function0<Unit> action) {
        super(2, continuation);
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalTrigger(this.argument, continuation, this.action);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConditionalTrigger) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the State is read.
        ResultKt.throwOnFailure(obj);
        // The value is cast straight to Boolean and unboxed, so a null State value would throw.
        if (((Boolean) this.argument.getValue()).booleanValue()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
