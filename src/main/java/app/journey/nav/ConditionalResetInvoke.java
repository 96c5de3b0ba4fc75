/*
 * Suspend lambda that, when the captured State is true, first sets the view model's feedback
 * tutorial state to false and then runs the action. When the State is false it does nothing.
 * invoke creates a fresh instance per run, and the body never suspends.
 */
package app.journey.nav;

import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

public final class ConditionalResetInvoke extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final State enabledState;
    public final JourneyViewModel viewModel;
    public final Function0 action;
    
    public ConditionalResetInvoke(final State enabledState, final JourneyViewModel viewModel, final Function0 action, final Continuation continuation) {
        super(2, continuation);
        this.enabledState = enabledState;
        this.viewModel = viewModel;
        this.action = action;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Carries the same state, view model and action into the new instance; only the
        // continuation changes.
        return new ConditionalResetInvoke(this.enabledState, this.viewModel, this.action, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs the new copy's body at once with Unit, leaving this instance as a template.
        return ((ConditionalResetInvoke)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any state is touched.
        ResultKt.throwOnFailure(o);
        // Read and unboxed at run time, so the value current at launch decides; a non-Boolean or
        // null value fails here.
        if ((Boolean)this.enabledState.getValue()) {
            // Cleared before the action runs, so anything the action reads from that state already
            // sees false.
            this.viewModel.getFeedbackTutorialState().setValue(Boolean.FALSE);
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
