package app.speech;

import com.google.android.gms.internal.measurement.q0;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import v0.d1_2;
import v0.i3_2;

/**
 * Clears permissionGranted while the lifecycle is resumed, the flag is true, and q0.J fails for
 * the source's b().
 */
public final class LifecycleCheckContinuation extends SuspendLambda implements Function2 {
    public final tb.b_2 recognizerSource;
    public final i3_2 lifecycleState;
    public final d1_2 permissionGranted;

    public LifecycleCheckContinuation(tb.b_2 recognizerSource, i3_2 lifecycleState, d1_2 permissionGranted, Continuation completion) {
        super(2, completion);
        this.recognizerSource = recognizerSource;
        this.lifecycleState = lifecycleState;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same captured states, so writes reach the shared flag.
        tb.b_2 source = this.recognizerSource;
        i3_2 lifecycleState = this.lifecycleState;
        d1_2 permissionGranted = this.permissionGranted;

        return new LifecycleCheckContinuation(source, lifecycleState, permissionGranted, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((LifecycleCheckContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure.
        ResultKt.throwOnFailure(result);

        // ordinal 4: the lifecycle state is resumed
        if (((androidx.lifecycle.v_2) this.lifecycleState.getValue()).ordinal() == 4 &&
                (Boolean) this.permissionGranted.getValue() &&
                !q0.J(((tb.a_2) this.recognizerSource).b())) {
            // Only ever clears the flag; setting it true happens elsewhere.
            this.permissionGranted.setValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
