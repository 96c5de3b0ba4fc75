/*
 * Coroutine body that feeds the view model's lastResult back into its handleResult. The field is
 * read when the body runs, not when the coroutine is created.
 */
package app.speech;

import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SpeechResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeechResultViewModel viewModel;

    public SpeechResultContinuation(SpeechResultViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create binds the same view model to a new completion, so all copies share its state.
        return new SpeechResultContinuation(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((SpeechResultContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Failure results are rethrown before handleResult; there is no suspension, so the call
        // completes in one pass and returns Unit.
        ResultKt.throwOnFailure(result);

        this.viewModel.handleResult(this.viewModel.lastResult);
        return Unit.INSTANCE;
    }
}
