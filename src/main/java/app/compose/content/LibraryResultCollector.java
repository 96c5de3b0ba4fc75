/*
 * Hands a pending navigation destination from a Compose State to a callback, then resets the
 * library view model's selected section state to null. invoke creates a fresh instance with the
 * same captured state, callback and view model, then runs invokeSuspend directly. Nothing
 * suspends, so the body completes in one call and returns Unit.
 */
package app.compose.content;

import com.melnora.simplysingdroid.ui.library.LibraryViewModel;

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

public final class LibraryResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the destination; null is read as no pending navigation.
     */
    public final State state;
    public final Function1 onResult;
    public final LibraryViewModel viewModel;

    public LibraryResultCollector(State state, Function1 onResult, LibraryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LibraryResultCollector(this.state, this.onResult, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LibraryResultCollector)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Read once per run, so a value that arrives later is handled only when this body runs
        // again.
        NavigationDestination destination = (NavigationDestination)this.state.getValue();
        // A null value skips both the callback and the reset, so nothing changes.
        if(destination != null) {
            this.onResult.invoke(destination);
            // Clear the pending destination once it has been handled
            this.viewModel.selectedSectionState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
