package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sl.q_2;
import to.h0_2;
import v0.i3_2;
import yl.i_2;

/**
 * Calls action once per run, but only while argument holds true.
 */
public final class ConditionalTrigger extends i_2 implements Function2 {

    public final Function0 action;
    public final i3_2 argument;

    public ConditionalTrigger(i3_2 argument, wl.a_2 continuation, Function0<Unit> action) {
        super(2, continuation);
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final wl.a_2 create(Object obj, wl.a_2 continuation) {
        // The constructor takes continuation before action. This order must be kept here, or the
        // arguments land in the wrong fields.
        return new ConditionalTrigger(this.argument, continuation, this.action);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConditionalTrigger) create((h0_2) obj, (wl.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xl.a_2 suspended = xl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        // The value is unboxed, so a null value throws NullPointerException instead of counting as
        // false.
        if (((Boolean) this.argument.getValue()).booleanValue()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
