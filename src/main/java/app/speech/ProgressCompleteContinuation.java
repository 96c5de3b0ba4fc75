/*
 * Coroutine body that sets a completed flag to true once the Lottie animation state reports a
 * progress of exactly 1.0. This code never sets the flag back to false, so completion stays set
 * across runs.
 */
package app.speech;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import com.airbnb.lottie.compose.LottieAnimationState;

public final class ProgressCompleteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LottieAnimationState progressSource;
    public final MutableState completedState;

    public ProgressCompleteContinuation(LottieAnimationState progressSource, MutableState completedState, Continuation completion) {
        super(2, completion);
        this.progressSource = progressSource;
        this.completedState = completedState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LottieAnimationState progress = this.progressSource;

        // create reuses the same animation state and flag, so every copy writes to one shared
        // MutableState.
        return new ProgressCompleteContinuation(progress, this.completedState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((ProgressCompleteContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // The test is exact float equality, so a progress of 0.999 leaves the flag unchanged; only
        // exactly 1.0 marks completion.
        if (((Number) this.progressSource.getValue()).floatValue() == 1.0F) {
            this.completedState.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }
}
