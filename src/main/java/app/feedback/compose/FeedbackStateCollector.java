/*
 * Coroutine body that reads a navigation destination from a Compose State and, if one is present,
 * hands it to a callback. It then sets the view model's feedbackText to null. The body never
 * suspends, so each launch performs exactly one check and finishes.
 */
package app.feedback.compose;

import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel;

import app.navigation.NavigationDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.State;

public final class FeedbackStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final State state;
    public final FeedbackViewModel viewModel;

    /**
     * Arity 2 matches the (scope, continuation) shape that invoke receives.
     */
    public FeedbackStateCollector(State mutableState, Function1 function1, FeedbackViewModel feedbackViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.callback = function1;
        this.viewModel = feedbackViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedbackStateCollector(this.state, this.callback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs a new instance rather than this one, so the stored continuation of this object is
        // never reused.
        return ((FeedbackStateCollector) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        NavigationDestination navigationDestination = (NavigationDestination) this.state.getValue();
        // A null value means there is nothing to navigate to, and the view model is left
        // untouched.
        if (navigationDestination != null) {
            // The callback runs before the reset, so it receives the destination while it is still
            // set.
            this.callback.invoke(navigationDestination);
            FeedbackViewModel feedbackViewModel = this.viewModel;
            // Clear the pending destination once it has been handled
            feedbackViewModel.feedbackText.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
