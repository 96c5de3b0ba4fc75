package app.journey.nav;

import bg.uw.ecvtv;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the given state to true after a delay. Label 0 means not started, and 1
 * means the delay has finished.
 */
public final class DelayedTrueSetter extends yl.i_2 implements Function2
{
    public int label;
    public final v0.d1_2 state;
    
    public DelayedTrueSetter(final v0.d1_2 state, final wl.a_2 continuation) {
        super(2, continuation);
        this.state = state;
    }
    
    @Override
    public final wl.a_2 create(final Object o, final wl.a_2 continuation) {
        return new DelayedTrueSetter(this.state, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DelayedTrueSetter)this.create((to.h0_2)o, (wl.a_2)o2)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final xl.a_2 c = xl.a_2.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 throws, since no other step exists.
                throw new IllegalStateException(ecvtv.KlB);
            }
            sl.q_2.b(o);
        }
        else {
            sl.q_2.b(o);
            // Label is set before suspending so that a resume skips straight to setting the state.
            this.label = 1;
            // waits 800 ms before setting the state
            if (to.p0.a(800L, this) == c) {
                return c;
            }
        }
        this.state.setValue(Boolean.TRUE);
        return Unit.a;
    }
}
