package app.speech;

import com.google.android.gms.internal.measurement.q0;
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import v0.i3_2;

/**
 * While listening, if both q0.P and q0.J fail for the source's b(), notifies the view model and
 * then calls c().
 */
public final class SpeechDetectionContinuation extends SuspendLambda implements Function2 {
    public final tb.b_2 recognizerSource;
    public final SpeechDetectionViewModel viewModel;
    public final i3_2 listeningState;

    public SpeechDetectionContinuation(tb.b_2 recognizerSource, SpeechDetectionViewModel viewModel, i3_2 listeningState, Continuation completion) {
        super(2, completion);
        this.recognizerSource = recognizerSource;
        this.viewModel = viewModel;
        this.listeningState = listeningState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        tb.b_2 source = this.recognizerSource;
        SpeechDetectionViewModel viewModel = this.viewModel;
        i3_2 listeningState = this.listeningState;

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
        // Rethrows if the resume value is a failure.
        ResultKt.throwOnFailure(result);

        if ((Boolean) this.listeningState.getValue()) {
            tb.a_2 permission = (tb.a_2) this.recognizerSource;
            // b() is read separately for each check, and q0.J runs only if q0.P failed.
            boolean t = !q0.P(permission.b()) &&
                    !q0.J(permission.b());
            if (t) {
                // The view model is told before c() is called on the source.
                this.viewModel.onPermissionRequest();
                permission.c();
            }
        }

        return Unit.INSTANCE;
    }
}
