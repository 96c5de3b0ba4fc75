/*
 * Coroutine body that clears a boolean flag held in Compose state when the lifecycle is resumed,
 * the flag is true and the permission state no longer reports a grant. In any other case it leaves
 * the flag alone.
 */
package app.speech;

import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class LifecycleCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionState recognizerSource;
    public final State lifecycleState;
    public final MutableState permissionGranted;

    public LifecycleCheckContinuation(PermissionState recognizerSource, State lifecycleState, MutableState permissionGranted, Continuation completion) {
        super(2, completion);
        this.recognizerSource = recognizerSource;
        this.lifecycleState = lifecycleState;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PermissionState source = this.recognizerSource;
        State lifecycleState = this.lifecycleState;
        MutableState permissionGranted = this.permissionGranted;

        return new LifecycleCheckContinuation(source, lifecycleState, permissionGranted, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a new instance through create and runs it at once, with Unit as the
        // resumption value.
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((LifecycleCheckContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any state is read.
        ResultKt.throwOnFailure(result);

        // ordinal 4: the lifecycle state is resumed
        if (((androidx.lifecycle.Lifecycle.State) this.lifecycleState.getValue()).ordinal() == 4 &&
                (Boolean) this.permissionGranted.getValue() &&
                !PermissionsUtilKt.isGranted(((PermissionState) this.recognizerSource).getStatus())) {
            // Example: resumed, flag true and status denied sets the flag to false. With the flag
            // already false, or in any other lifecycle state, nothing is written, even if the
            // permission is denied.
            this.permissionGranted.setValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
