package app.journey.nav;

import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.i3_2;

/**
 * Runs the action only while enabledState is true, after first clearing the view model's feedback
 * tutorial flag.
 */
public final class ConditionalResetInvoke extends yl.i_2 implements Function2
{
    public final i3_2 enabledState;
    public final JourneyViewModel viewModel;
    public final Function0 action;
    
    public ConditionalResetInvoke(final i3_2 enabledState, final JourneyViewModel viewModel, final Function0 action, final wl.a_2 continuation) {
        super(2, continuation);
        this.enabledState = enabledState;
        this.viewModel = viewModel;
        this.action = action;
    }
    
    @Override
    public final wl.a_2 create(final Object o, final wl.a_2 continuation) {
        return new ConditionalResetInvoke(this.enabledState, this.viewModel, this.action, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ConditionalResetInvoke)this.create((to.h0_2)o, (wl.a_2)o2)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final xl.a_2 c = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(o);
        if ((Boolean)this.enabledState.getValue()) {
            // Order matters: the tutorial flag is set to false before the action runs, and neither
            // happens when the state is false.
            this.viewModel.feedbackTutorialState.j(Boolean.FALSE);
            this.action.invoke();
        }
        return Unit.a;
    }
}
