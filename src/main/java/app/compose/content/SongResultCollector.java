/*
 * Hands a pending navigation destination from a Compose State to a callback, then sets the song
 * result view model's song data source to null. invoke builds a fresh instance through create and
 * immediately runs invokeSuspend. The body has no suspension points, so one call completes it and
 * returns Unit. Both the callback and the reset depend on a non-null destination.
 */
package app.compose.content;

import com.melnora.simplysingdroid.ui.library.SongResultViewModel;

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

public final class SongResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the destination; a null value means nothing is waiting.
     */
    public final State state;
    public final Function1 onResult;
    public final SongResultViewModel viewModel;

    public SongResultCollector(State state, Function1 onResult, SongResultViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SongResultCollector(this.state, this.onResult, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SongResultCollector)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Read once, so the callback and the null check use the same value.
        NavigationDestination destination = (NavigationDestination)this.state.getValue();
        // When null, the song data source is not touched and the callback is skipped.
        if(destination != null) {
            this.onResult.invoke(destination);
            // Clear the pending destination once it has been handled
            this.viewModel.getSongDataSource().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
