/*
 * Kotlin suspend lambda that calls the captured action only if the captured Compose State holds
 * true when the body runs. create rebinds the same state and action to a new continuation, and the
 * body completes in one pass without suspending.
 */
package app.journey.nav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

public final class ConditionalAction extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final Function0 action;
    public final State enabledState;
    
    public ConditionalAction(final State enabledState, final Continuation continuation, final Function0 action) {
        super(2, continuation);
        this.action = action;
        this.enabledState = enabledState;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ConditionalAction(this.enabledState, continuation, this.action);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Builds a fresh copy for the given continuation and runs it immediately with Unit, so
        // this instance is never advanced itself.
        return ((ConditionalAction)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the state is read.
        ResultKt.throwOnFailure(o);
        // The state must hold a non-null Boolean; a null fails when unboxed and a different type
        // fails the cast.
        if ((Boolean)this.enabledState.getValue()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
