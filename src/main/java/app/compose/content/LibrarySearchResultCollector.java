/*
 * Hands a pending navigation destination from a Compose State to a callback, then clears the
 * library search view model's query state. invoke makes a new instance through create and calls
 * invokeSuspend at once. Since nothing suspends, the whole body runs in that call and returns
 * Unit. Clearing the query state happens only after a non-null destination.
 */
package app.compose.content;

import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel;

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

public final class LibrarySearchResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the destination; null means nothing to deliver.
     */
    public final State state;
    public final Function1 onResult;
    public final LibrarySearchViewModel viewModel;

    public LibrarySearchResultCollector(State state, Function1 onResult, LibrarySearchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LibrarySearchResultCollector(this.state, this.onResult, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LibrarySearchResultCollector)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Read once, before the null check, so the callback receives exactly this value.
        NavigationDestination destination = (NavigationDestination)this.state.getValue();
        // On null the callback is not called and the query state is not cleared.
        if(destination != null) {
            this.onResult.invoke(destination);
            // Clear the pending destination once it has been handled
            this.viewModel.queryState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
