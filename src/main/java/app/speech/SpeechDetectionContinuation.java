/*
 * Coroutine body that, while the listening state is true, requests the permission held in
 * recognizerSource if it is neither granted nor due a rationale. It first calls the view model's
 * onPermissionRequest and then launches the request. If listening is false, the permission is
 * granted or a rationale should be shown, nothing happens.
 */
package app.speech;

import com.google.accompanist.permissions.PermissionsUtilKt;
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;
import com.google.accompanist.permissions.PermissionState;

public final class SpeechDetectionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionState recognizerSource;
    public final SpeechDetectionViewModel viewModel;
    public final State listeningState;

    public SpeechDetectionContinuation(PermissionState recognizerSource, SpeechDetectionViewModel viewModel, State listeningState, Continuation completion) {
        super(2, completion);
        this.recognizerSource = recognizerSource;
        this.viewModel = viewModel;
        this.listeningState = listeningState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PermissionState source = this.recognizerSource;
        SpeechDetectionViewModel viewModel = this.viewModel;
        State listeningState = this.listeningState;

        return new SpeechDetectionContinuation(source, viewModel, listeningState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((SpeechDetectionContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        if ((Boolean) this.listeningState.getValue()) {
            PermissionState permission = this.recognizerSource;
            // Example: status denied with shouldShowRationale false makes t true, so a request is
            // launched; denied with a rationale due makes t false, and no request is made here.
            boolean t = !PermissionsUtilKt.isGranted(permission.getStatus()) &&
                    !PermissionsUtilKt.getShouldShowRationale(permission.getStatus());
            if (t) {
                // The view model is told first, so its update is ordered ahead of the launch call.
                this.viewModel.onPermissionRequest();
                permission.launchPermissionRequest();
            }
        }

        return Unit.INSTANCE;
    }
}
