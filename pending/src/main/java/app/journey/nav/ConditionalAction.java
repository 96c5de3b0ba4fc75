package app.journey.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.i3_2;

/**
 * Runs the action only if enabledState reads true when the body runs; it never suspends.
 */
public final class ConditionalAction extends yl.i_2 implements Function2
{
    public final Function0 action;
    public final i3_2 enabledState;
    
    /**
     * The parameter order is state, continuation, then action, and create passes them back in that
     * order.
     */
    public ConditionalAction(final i3_2 enabledState, final wl.a_2 continuation, final Function0 action) {
        super(2, continuation);
        this.action = action;
        this.enabledState = enabledState;
    }
    
    @Override
    public final wl.a_2 create(final Object o, final wl.a_2 continuation) {
        return new ConditionalAction(this.enabledState, continuation, this.action);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ConditionalAction)this.create((to.h0_2)o, (wl.a_2)o2)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final xl.a_2 c = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(o);
        if ((Boolean)this.enabledState.getValue()) {
            this.action.invoke();
        }
        return Unit.a;
    }
}
