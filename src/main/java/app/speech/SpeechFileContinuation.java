/*
 * Coroutine body that takes the recorder's output path from the view model, strips the directory
 * and extension, and passes that base name to processRecording with a SpeechDetectionCallback
 * built from the view model and 7.
 */
package app.speech;

import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SpeechFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeechDetectionViewModel viewModel;

    public SpeechFileContinuation(SpeechDetectionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SpeechFileContinuation(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object instance = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((SpeechFileContinuation) instance).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        SpeechDetectionViewModel viewModel = this.viewModel;
        String filePath = viewModel.recorder.outputPath;

        // The File serves only for name parsing; nothing is opened or checked, so a missing file
        // still yields a name. Example: /x/take1.wav gives take1. A null outputPath makes this
        // constructor throw a NullPointerException.
        final File outputFile = new File(filePath);
        viewModel.processRecording(kotlin.io.FilesKt.getNameWithoutExtension(outputFile), new SpeechDetectionCallback(viewModel, 7));
        return Unit.INSTANCE;
    }
}
