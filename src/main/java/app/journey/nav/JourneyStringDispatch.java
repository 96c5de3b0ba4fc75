/*
 * Suspend lambda that passes a captured journey item to the view model's onJourneyItemCompleted,
 * skipping the call when the item is null. create rebinds the item and the view model to a new
 * continuation, and invoke runs that copy immediately; the body never suspends.
 */
package app.journey.nav;

import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JourneyStringDispatch extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * May be null; a null item makes the run a no-op that still returns Unit.
     */
    public final String journeyItem;
    public final JourneyViewModel viewModel;
    
    public JourneyStringDispatch(final String journeyItem, final JourneyViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.journeyItem = journeyItem;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new JourneyStringDispatch(this.journeyItem, this.viewModel, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Builds and runs a fresh copy per call, so this instance keeps no progress of its own.
        return ((JourneyStringDispatch)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the view model is called.
        ResultKt.throwOnFailure(o);
        final String journeyItem = this.journeyItem;
        // Only a non-null item reaches the view model, which therefore never receives null from
        // here.
        if (journeyItem != null) {
            this.viewModel.onJourneyItemCompleted(journeyItem);
        }
        return Unit.INSTANCE;
    }
}
