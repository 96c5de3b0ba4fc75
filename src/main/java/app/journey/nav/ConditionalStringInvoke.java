/*
 * Suspend lambda that passes its captured string to a one-argument callback, but only when the
 * captured State holds true at the moment the body runs. create copies the callback, the string
 * and the state to a new continuation, and invoke runs that copy at once.
 */
package app.journey.nav;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalStringInvoke extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final Function1 callback;
    /**
     * Handed to the callback unchanged; nothing here checks or transforms it.
     */
    public final String value;
    public final State enabledState;
    
    public ConditionalStringInvoke(final Function1 callback, final String value, final State enabledState, final Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.value = value;
        this.enabledState = enabledState;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ConditionalStringInvoke(this.callback, this.value, this.enabledState, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every call produces and runs a new instance, so repeated launches do not share progress.
        return ((ConditionalStringInvoke)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the callback can run.
        ResultKt.throwOnFailure(o);
        // The state must hold a Boolean; when it is false the callback is skipped and the body
        // still returns Unit.
        if ((Boolean)this.enabledState.getValue()) {
            this.callback.invoke(this.value);
        }
        return Unit.INSTANCE;
    }
}
