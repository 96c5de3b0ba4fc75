/*
 * Holds the resume state of a suspended collectState call on GestureStateCollector. invokeSuspend
 * records the resumed value, sets the sign bit of stateBits, then calls collectState again with
 * null and this continuation.
 */
package app.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasureContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public GestureStateCollector delegate;
    public final GestureStateCollector owner;

    public MeasureContinuation(GestureStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return owner.collectState(null, this);
    }
}
