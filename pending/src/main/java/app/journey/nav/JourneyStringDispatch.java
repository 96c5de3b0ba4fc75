package app.journey.nav;

import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reports one completed journey item to the view model; it never suspends.
 */
public final class JourneyStringDispatch extends yl.i_2 implements Function2
{
    public final String journeyItem;
    public final JourneyViewModel viewModel;
    
    public JourneyStringDispatch(final String journeyItem, final JourneyViewModel viewModel, final wl.a_2 continuation) {
        super(2, continuation);
        this.journeyItem = journeyItem;
        this.viewModel = viewModel;
    }
    
    @Override
    public final wl.a_2 create(final Object o, final wl.a_2 continuation) {
        return new JourneyStringDispatch(this.journeyItem, this.viewModel, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a to.h0_2, or the cast throws.
        return ((JourneyStringDispatch)this.create((to.h0_2)o, (wl.a_2)o2)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final xl.a_2 c = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(o);
        final String journeyItem = this.journeyItem;
        // A null item is skipped, so nothing is reported for it.
        if (journeyItem != null) {
            this.viewModel.onJourneyItemCompleted(journeyItem);
        }
        return Unit.a;
    }
}
