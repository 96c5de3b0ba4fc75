/*
 * Runs a one-shot coroutine body that reads a pending navigation destination from a Compose State
 * and hands it to a callback. After the callback it resets the all-section-songs view model's
 * selected section state to null. invoke builds a new instance through create and runs
 * invokeSuspend straight away. With no suspension points, one pass finishes and returns Unit.
 */
package app.compose.content;

import com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.navigation.NavigationDestination;
import androidx.compose.runtime.State;

public final class AllSectionSongsResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the destination to hand off; a null value is treated as nothing pending.
     */
    public final State state;
    public final Function1 onResult;
    public final AllSectionSongsViewModel viewModel;

    public AllSectionSongsResultCollector(State state, Function1 onResult, AllSectionSongsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AllSectionSongsResultCollector(this.state, this.onResult, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AllSectionSongsResultCollector)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The value is read once per run, so a destination set after this read is not seen by this
        // run.
        NavigationDestination destination = (NavigationDestination)this.state.getValue();
        // When the value is null, neither the callback nor the reset happens, and the view model
        // state is left as it was.
        if(destination != null) {
            this.onResult.invoke(destination);
            // Clear the pending destination once it has been handled
            this.viewModel.selectedSectionState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
