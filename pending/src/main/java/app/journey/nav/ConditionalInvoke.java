/*
 * Runs a captured action only if a captured state's value is true when the body runs. create
 * copies the state and the action into a new instance bound to the given continuation.
 */
package app.journey.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.i3_2;

public final class ConditionalInvoke extends yl.i_2 implements Function2
{
    public final i3_2 enabledState;
    public final Function0 action;
    
    public ConditionalInvoke(final i3_2 enabledState, final wl.a_2 continuation, final Function0 action) {
        super(2, continuation);
        this.enabledState = enabledState;
        this.action = action;
    }
    
    @Override
    public final wl.a_2 create(final Object o, final wl.a_2 continuation) {
        return new ConditionalInvoke(this.enabledState, continuation, this.action);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invoke builds a fresh instance for the supplied continuation and runs its body at
        // once with Unit.a, so this object is only a template.
        return ((ConditionalInvoke)this.create((to.h0_2)o, (wl.a_2)o2)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final xl.a_2 c = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(o);
        // The value is read and cast to Boolean at run time, so the latest value decides, not the
        // value held when the lambda was built.
        if ((Boolean)this.enabledState.getValue()) {
            this.action.invoke();
        }
        return Unit.a;
    }
}
