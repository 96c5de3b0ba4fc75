/*
 * Requests a runtime permission when a Compose boolean State is true, the permission is not
 * granted, and Accompanist reports that no rationale should be shown. In that case it first
 * notifies the owning view model through onPermissionRequest and then launches the system request.
 * In all other cases it does nothing. The body never suspends and returns Unit.
 */
package app.dalteza;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateGatedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final com.google.accompanist.permissions.PermissionState source;

    public final SingingExerciseViewModel owner;

    public final androidx.compose.runtime.State flag;

    public StateGatedCoroutine(com.google.accompanist.permissions.PermissionState source, SingingExerciseViewModel owner, androidx.compose.runtime.State flag, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = source;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StateGatedCoroutine(this.source, this.owner, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateGatedCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // Unboxing the State value throws NullPointerException if it holds null.
        if ((Boolean) this.flag.getValue()) {
            com.google.accompanist.permissions.PermissionState permissionState = this.source;
            if (!com.google.accompanist.permissions.PermissionsUtilKt.isGranted(permissionState.getStatus())) {
                // If a rationale should be shown, neither the callback nor the request runs.
                if (!com.google.accompanist.permissions.PermissionsUtilKt.getShouldShowRationale(permissionState.getStatus())) {
                    // onPermissionRequest runs before the dialog is launched, so the view model
                    // sees the request first.
                    this.owner.onPermissionRequest();
                    permissionState.launchPermissionRequest();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
