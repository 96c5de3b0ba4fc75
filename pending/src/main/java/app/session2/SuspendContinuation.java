/*
 * Holds the locals and resume state of a suspended call on SuspendOwner. When resumed,
 * invokeSuspend stores the incoming value in result, sets the sign bit of stateBits and passes
 * this same continuation back into owner.resume.
 */
package app.session2;

import app.coroutines.MutatorLock;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Map results;
    public MutatorLock loader;
    public SessionItem state;
    public Iterator iterator;
    public Object pending;
    public Map cache;
    public Object result;
    public int stateBits;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
