/*
 * Runs as a coroutine body that never suspends: invoke binds a fresh copy to the caller's
 * continuation through create, then runs invokeSuspend, which calls refreshSections once and
 * returns Unit.
 */
package app.compose.content;

import com.melnora.simplysingdroid.ui.library.LibraryViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The work LibraryRefresher starts in the library view model's own scope: the view model refreshes
 * its sections and its recent-songs flag (LibraryViewModel.refreshSections).
 */
public final class LibraryViewModelJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryViewModel viewModel;

    public LibraryViewModelJob(LibraryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance that keeps the same view model but uses the new
        // continuation; the value argument is dropped.
        return new LibraryViewModelJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LibraryViewModelJob)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure handed in as the resume result before refreshing.
        ResultKt.throwOnFailure(result);
        // The call returns without suspending, so the job ends right after it.
        this.viewModel.refreshSections();
        return Unit.INSTANCE;
    }
}
