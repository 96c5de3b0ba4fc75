/*
 * Coroutine body that hands the current VoiceType from a Compose state to a callback, but only
 * while an enabled flag is true and the value is non-null. Otherwise it does nothing.
 */
package app.speech;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import audio.pitch.VoiceType;

public final class StateCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState enabledState;
    public final State valueState;
    public final Function1 callback;

    public StateCollectContinuation(MutableState enabledState, State valueState, Function1 callback, Continuation completion) {
        super(2, completion);
        this.enabledState = enabledState;
        this.valueState = valueState;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create passes the same states and callback to each copy.
        MutableState enabledState = this.enabledState;
        State valueState = this.valueState;
        Function1 callback = this.callback;

        return new StateCollectContinuation(enabledState, valueState, callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((StateCollectContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // The enabled flag is read first, so when it is false the value state is never read and
        // the cast to VoiceType never runs.
        if ((Boolean) this.enabledState.getValue()) {
            VoiceType value = (VoiceType) this.valueState.getValue();
            // Example: enabled true with a null value skips the callback, and enabled true with a
            // VoiceType calls it once with that value per run.
            if (value != null) {
                this.callback.invoke(value);
            }
        }

        return Unit.INSTANCE;
    }
}
