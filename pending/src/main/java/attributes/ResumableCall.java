/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * SuspendingCalls.call again with a null first argument and itself.
 */
package attributes;

import calls.SuspendingCalls;

public final class ResumableCall extends coroutines.ContinuationImpl {
    public Object result;
    public int label;

    protected ResumableCall()  {
    super(null);
}

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= (int) 0x80000000;
        return SuspendingCalls.call(null, this);

    }
}
