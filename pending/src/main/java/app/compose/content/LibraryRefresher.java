package app.compose.content;

import com.melnora.simplysingdroid.ui.library.LibraryViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import qa.h_2;
import qa.o_2;

/**
 * Coroutine body that passes a new LibraryViewModelJob for the held view model to o_2.J1 and
 * always completes with Unit.
 */
public final class LibraryRefresher extends SuspendLambda implements Function2 {
    public final LibraryViewModel viewModel;

    public LibraryRefresher(LibraryViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LibraryRefresher(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LibraryRefresher)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LibraryViewModel libraryViewModel = this.viewModel;
        // Start the work in the view model's own scope
        o_2.J1(h_2.D(libraryViewModel), null, null, new LibraryViewModelJob(libraryViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
