/*
 * The continuation frame for SuspendingTask.execute. When resumed, it stores the incoming result
 * and calls execute again with itself, so execute picks up from the frame's saved label.
 */
package app.flow;

import wl.Continuation;

import yl.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public SuspendingTask owner;
    public Object result;
    public int label;
    public final SuspendingTask target;

    public StateMachineContinuation(SuspendingTask target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label is the flag execute sees on re-entry. The state number
        // lives in the lower bits.
        label |= Integer.MIN_VALUE;
        return target.execute(this);
    }
}
