package com.melnora.simplysingdroid.services.pitch

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.experiments.ExperimentsManager
import audio.pitch.PitchDetectionLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Listens to the microphone and reports the sung pitch: [start] runs PitchDetectionLoop on a
 * background thread until [stop].
 */
class PitchDetector(val experiments: ExperimentsManager) {
    @JvmField
    @Volatile
    var isRunning = false

    var isRecording = false
        private set

    @JvmField
    var audioRecord: AudioRecord? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Starts recording; [onPitch] gets the frequency in Hz (-1 when none) and the level of each buffer. */
    @SuppressLint("MissingPermission")
    @Suppress("UNCHECKED_CAST")
    fun start(onPitch: (Float, Float) -> Unit) {
        if (isRunning) return
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            // Whole 4-byte float frames: a minimum that is no multiple of 4 is rounded up.
            AudioFormat.ENCODING_PCM_FLOAT, (maxOf(minBuffer, SAMPLE_COUNT * 4) + 3) / 4 * 4
        )
        record.startRecording()
        audioRecord = record
        isRecording = true
        isRunning = true
        val loop = PitchDetectionLoop(SAMPLE_COUNT, this, onPitch, null)
        scope.launch(block = loop as suspend CoroutineScope.() -> Unit)
    }

    /** Starts recording, if not running yet, with [listener] getting each frequency (Hz, -1 when none). */
    fun addListener(listener: (Float) -> Any?) = start { frequency, _ -> listener(frequency) }

    fun stop() {
        isRunning = false
        isRecording = false
        audioRecord?.let {
            it.stop()
            it.release()
        }
        audioRecord = null
    }

    companion object {
        const val SAMPLE_RATE = 44100
        const val SAMPLE_COUNT = 2048
        private const val THRESHOLD = 0.15f

        /**
         * The fundamental frequency of [buffer] in Hz by the YIN method, or 0 when the buffer
         * holds no clear pitch.
         */
        @JvmStatic
        fun detectPitch(detector: PitchDetector, buffer: FloatArray): Float {
            val half = buffer.size / 2
            val diff = FloatArray(half)
            for (tau in 1 until half) {
                var sum = 0f
                for (i in 0 until half) {
                    val d = buffer[i] - buffer[i + tau]
                    sum += d * d
                }
                diff[tau] = sum
            }
            // Cumulative mean normalised difference
            diff[0] = 1f
            var running = 0f
            for (tau in 1 until half) {
                running += diff[tau]
                diff[tau] = if (running == 0f) 1f else diff[tau] * tau / running
            }
            var tau = 2
            while (tau < half) {
                if (diff[tau] < THRESHOLD) {
                    while (tau + 1 < half && diff[tau + 1] < diff[tau]) tau++
                    // Parabolic interpolation around the minimum
                    val prev = diff[tau - 1]
                    val next = if (tau + 1 < half) diff[tau + 1] else diff[tau]
                    val denominator = 2 * (2 * diff[tau] - next - prev)
                    val shift = if (denominator == 0f) 0f else (next - prev) / denominator
                    return SAMPLE_RATE / (tau + shift)
                }
                tau++
            }
            return 0f
        }
    }
}
