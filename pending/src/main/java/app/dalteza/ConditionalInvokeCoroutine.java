/*
 * Runs a stored action only when the value read from a shared flow equals exactly 1.0. invoke
 * builds a fresh instance through create, carrying over the action and flow with the new
 * completion, and then runs invokeSuspend once. The body never suspends and always finishes with
 * Unit.
 */
package app.dalteza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalInvokeCoroutine extends yl.i_2 implements Function2 {
    public final Function0 action;

    public final l9.b_2 flow;

    public ConditionalInvokeCoroutine(Function0 action, l9.b_2 flow, wl.a_2 completion) {
        super(2, completion);
        this.action = action;
        this.flow = flow;
    }

    @Override
    public final wl.a_2 create(Object value, wl.a_2 completion) {
        return new ConditionalInvokeCoroutine(this.action, this.flow, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalInvokeCoroutine) this.create(scope, (wl.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        xl.a_2 result = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(value);
        float startProgress = TimerDefaults.startProgress;
        // Runs the action once the progress has reached its end.
        if (((Number) ((l9.i_2) this.flow).getValue()).floatValue() == 1.0F) {
            this.action.invoke();
        }

        return Unit.INSTANCE;
    }
}
