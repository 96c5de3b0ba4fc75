/*
 * Coroutine body that passes a captured boolean to the result view model's maybeStartAnimation and
 * then finishes. create and invoke build a fresh copy bound to the given completion and run it.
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

public final class BooleanUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeechResultViewModel viewModel;
    public final boolean enabled;

    public BooleanUpdateContinuation(SpeechResultViewModel viewModel, boolean enabled, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BooleanUpdateContinuation(this.viewModel, this.enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the fresh copy from create, not this instance, so the captured fields are
        // shared but each run gets its own continuation.
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((BooleanUpdateContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here before any work. The body has no suspension
        // point, so unless something throws it returns Unit in one pass.
        ResultKt.throwOnFailure(result);

        Boolean value = this.enabled;
        this.viewModel.maybeStartAnimation(value);

        return Unit.INSTANCE;
    }
}
