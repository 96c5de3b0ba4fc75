package app.journey.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.i3_2;

/**
 * Passes the stored string to the callback, but only if enabledState reads true when the body
 * runs.
 */
public final class ConditionalStringInvoke extends yl.i_2 implements Function2
{
    public final Function1 callback;
    public final String value;
    public final i3_2 enabledState;
    
    public ConditionalStringInvoke(final Function1 callback, final String value, final i3_2 enabledState, final wl.a_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.value = value;
        this.enabledState = enabledState;
    }
    
    @Override
    public final wl.a_2 create(final Object o, final wl.a_2 continuation) {
        return new ConditionalStringInvoke(this.callback, this.value, this.enabledState, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ConditionalStringInvoke)this.create((to.h0_2)o, (wl.a_2)o2)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final xl.a_2 c = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(o);
        // The state is checked at run time, so a change after creation is honoured.
        if ((Boolean)this.enabledState.getValue()) {
            this.callback.invoke(this.value);
        }
        return Unit.a;
    }
}
