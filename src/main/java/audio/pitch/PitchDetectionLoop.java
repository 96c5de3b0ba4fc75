/*
 * Coroutine body that reads audio from the detector's AudioRecord in blocks of sampleCount floats
 * while the detector is running. For each block it reports a frequency and a level to onPitch.
 * invoke makes a fresh copy through create, bound to the given continuation, and runs it with
 * Unit. invokeSuspend has no suspension point, so it holds its thread until detector.isRunning
 * turns false, then returns Unit.
 */
package audio.pitch;

import android.media.AudioRecord;

import com.melnora.simplysingdroid.services.pitch.PitchDetector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class PitchDetectionLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int sampleCount;

    public final PitchDetector detector;

    public final Function2 onPitch;

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PitchDetectionLoop) this.create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PitchDetectionLoop(int sampleCount, PitchDetector detector, Function2 onPitch, Continuation continuation) {
        super(2, continuation);
        this.sampleCount = sampleCount;
        this.detector = detector;
        this.onPitch = onPitch;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PitchDetectionLoop(sampleCount, detector, onPitch, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If a failed result is passed in, it is rethrown here before any audio is read.
        ResultKt.throwOnFailure(result);
        int sampleCount = this.sampleCount;
        // One buffer is allocated per run and reused on every pass. When audioRecord is null, the
        // previous contents, or zeros on the first pass, are analysed again.
        float[] audioBuffer = new float[sampleCount];
        // isRunning is read once per pass, so a stop takes effect only after the current block has
        // been read and reported.
        while (detector.isRunning) {
            AudioRecord audioRecord = detector.audioRecord;
            if (audioRecord != null) {
                // Mode 0 is AudioRecord.READ_BLOCKING, so this waits for sampleCount samples. The
                // count it returns is not checked; after a short read, the tail still holds
                // samples from the previous pass.
                audioRecord.read(audioBuffer, 0, sampleCount, 0);
            }
            float frequency = PitchDetector.detectPitch(detector, audioBuffer);

            // Mean square of the samples, scaled for the level display
            double rmsSum = 0.0D;
            for (int i = 0; i < sampleCount; i++) {
                rmsSum += Math.pow(audioBuffer[i], 2.0D);
            }
            // For example, if every sample is 0.1, the mean square is 0.01, and scaling gives 100.
            // If sampleCount is 0, this divides 0 by 0 and gives NaN.
            double rms = (rmsSum / sampleCount) * MAX_RMS_VALUE;

            // No pitch found is reported as -1
            boolean frequencyIsZero = frequency == 0.0f;
            boolean frequencyIsNaN = Float.isNaN(frequency);
            if(frequencyIsZero || frequencyIsNaN){
                frequency = -1.0f;
            }
            // Both values are boxed because Function2 takes Objects; the frequency comes first,
            // then the level.
            this.onPitch.invoke(new Float(frequency),new Float((float) rms));
        }
        return Unit.INSTANCE;
    }


    private static final int MAX_RMS_VALUE = 10000; // Scale factor applied to the mean square level
}
