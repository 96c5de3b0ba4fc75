/*
 * Runs the high-head step of a vocal range measurement. Readings louder than volumeThreshold and
 * carrying a pitch are collected until requiredSampleCount is reached, and the most frequent note
 * becomes detectedPitch. A note below lowChestPitch plus NoteConstants.octaveE, a note above
 * NoteConstants.c6Note, or an attempt ending with no sample first shows one troubleshooting
 * dialog. The next failure falls back to a detectedPitch of 0. troubleshootCount is shared by
 * these failure paths and cleared only in onExerciseEnd, while onExerciseStart resets samples and
 * progress for each retry.
 */
package com.melnora.simplysingdroid.ui.journey.essence.dalteza

import app.dalteza.KindedIterable
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.IntParam
import analytics.StringParam
import android.app.Application
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.SavedStateHandle
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import exercise.VocalRangeSingingExerciseViewModel
import exercise.ExerciseState
import app.experiments.ExperimentsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import audio.pitch.Note
import audio.pitch.NoteConstants
import notes.NoteParser
import app.sound.SuccessSoundPlayer
import app.theme.ColorPalette
import xm.AMBZ.xZNBmoJJberBjz

class DalteZaWoohooViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    cheatsManager: CheatsManager,
    pitchDetector: PitchDetector,
    shortSoundPlayer: SuccessSoundPlayer,
    experiments: ExperimentsManager
) : VocalRangeSingingExerciseViewModel(
    application,
    analyticsLogger,
    cheatsManager,
    pitchDetector,
    shortSoundPlayer
) {

    override fun getScreenName(): String = "vocal_range_high_head_pitch"

    /**
     * Both this value and the volume threshold are read as any Number from the saved state, and
     * checkNotNull throws if either key is missing. For a saved average volume of 0.2, the
     * threshold is 0.3.
     */
    val lowChestPitch = checkNotNull(savedStateHandle.get<Number>("lowChestPitch")).toInt()

    // Samples quieter than 1.5 times the habitual pitch volume are ignored
    val volumeThreshold = checkNotNull(savedStateHandle.get<Number>("habitualPitchAverageVolume")).toFloat() * 1.5f

    /**
     * Stays 0 until a note is accepted; fallbackToNext also leaves it at 0.
     */
    var detectedPitch = 0

    var troubleshootCount = 0

    /**
     * Each counted sample adds 1/15 to progress, so 3 samples give 0.2; once a note is chosen,
     * detection stops.
     */
    val requiredSampleCount = 15
    /**
     * With the count starting at 0, only one troubleshooting dialog is shown before the next
     * failure falls back.
     */
    val maxTroubleshootAttempts = 1

    val pitchSamples = arrayListOf<Float>()

    val _progress = MutableStateFlow(0f)
    val progressFlow: StateFlow<Float> = _progress.asStateFlow()

    override fun getInitialPitch(): Int = 2

    override fun getCurrentPair(): Pair<String, String?> =
        Pair("Tap and hold while you cheer", null)

    override fun getInstructions(): List<Pair<Any?, Any?>> {
        val highlightStyle = SpanStyle(color = ColorPalette.highlight, fontWeight = FontWeight.Bold)
        val instruction1 = buildAnnotatedString {
            append("Let out a cheerful ")
            withStyle(highlightStyle) {
                append("woo-hoo ")
            }
            append("in your ")
            withStyle(highlightStyle) {
                append("highest ")
            }
            append("voice")
        }
        val instructions = listOf(
            Pair<Any?, Any?>(instruction1, "essence_highest_head_instruction.mp3")
        )
        return instructions
    }

    /**
     * Resets per-attempt state for a retry; troubleshootCount is kept, so the retry still uses up
     * the single allowed attempt.
     */
    override fun onExerciseStart() {
        errorDialog.value = null
        pitchSamples.clear()
        _progress.value = 0f
        isReady.value = false
    }

    override fun onPitchDetected(
        pitch: Float,
        volume: Float
    ) {
        // Written as a negated comparison, so a volume equal to the threshold, or NaN, is dropped
        // too; with a threshold of 0.3, a reading of 0.3 is ignored.
        if (!(volume > volumeThreshold)) return

        // A pitch of -1 adds no sample and does not advance progress.
        if (pitch == -1f) return

        pitchSamples.add(pitch)

        val newProgress = (pitchSamples.size.toFloat() / requiredSampleCount).coerceAtMost(1f)
        _progress.value = newProgress

        if (_progress.value.toFloat() >= 1f) {
            stopDetection()
            // mapNotNull drops frequencies for which NoteParser returns null, so only notes are
            // counted.
            val noteSamples = pitchSamples.mapNotNull { NoteParser.fromFrequency(it) }
            // The most frequent note among the samples is the detected one
            val detectedNote = KindedIterable<Note?>(noteSamples, 2).eachCount().maxByOrNull { it.value }?.key
                ?: run {
                    // When no note can be chosen, the step goes straight to fallback, with no
                    // troubleshooting dialog.
                    fallbackToNext("no pitch detected")
                    return
                }
            // Stored before the range check so fallbackToNext can log the rejected note under
            // "from".
            tertiaryLogger = detectedNote
            // The high note must be at least NoteConstants.octaveE semitones above the low chest pitch. For
            // example, with a low chest pitch of 40 and a distance of 12, anything under 52 is
            // rejected.
            val lowChestPitchLimit = lowChestPitch + NoteConstants.octaveE
            if (detectedNote.semitone < lowChestPitchLimit || detectedNote.compareSemitone(NoteConstants.c6Note) > 0) {
                // Testing the upper bound first means a note above NoteConstants.c6Note is
                // reported as higher than reasonable; any other rejection is too close to the low
                // chest pitch.
                val highExceeded = (detectedNote.compareSemitone(NoteConstants.c6Note) > 0)
                val reason =
                    if (highExceeded) "higher than reasonable"
                    else "too close lowest chest"
                // The first failure logs troubleshooting_msg and shows the woo-hoo tip dialog;
                // once the limit is reached, the step falls back.
                if (troubleshootCount < maxTroubleshootAttempts) {
                    troubleshootCount++
                    analyticsLogger.logEvent(
                        AnalyticsEvent(
                            "troubleshooting_msg",
                            hashMapOf(
                                "session_id" to StringParam(sessionId),
                                "reason" to StringParam(reason)
                            )
                        )
                    )
                    showTroubleshootingDialog(
                        R.drawable.troubleshoot_woohoo,
                        "Give it another cheerful Woo-hoo",
                        "Let’s give it one more shot and reach for those high notes"
                    )
                } else {
                    fallbackToNext(reason)
                }
                // Returning here keeps a rejected note out of detectedPitch and the
                // detection_completed event.
                return
            }
            detectedPitch = detectedNote.semitone
            analyticsLogger.logEvent(
                AnalyticsEvent(
                    "detection_completed",
                    hashMapOf(
                        "view_name" to StringParam(getScreenName()),
                        "session_id" to StringParam(sessionId),
                        "high_head_pitch" to IntParam(detectedPitch)
                    )
                )
            )
            // The same pair of signals is set in fallbackToNext, so the next step cannot tell a
            // measured pitch from the fallback by these alone.
            isReady.value = true
            setState(ExerciseState.DetectionCompleted)
        }
    }

    override fun onExerciseEnd() {
        // Clearing the count here lets a later session show its own troubleshooting dialog.
        troubleshootCount = 0
    }

    /**
     * No substitute pitch is computed here: the event logs Note(0) as the target, detectedPitch is
     * set to 0, and the step completes as if detection had succeeded.
     */
    fun fallbackToNext(reason: String) {
        analyticsLogger.logEvent(
            AnalyticsEvent(
                "fallbacking",
                hashMapOf(
                    xZNBmoJJberBjz.EjhWaFfnslu to StringParam(getScreenName()),
                    "context" to StringParam("vocal_range_finder"),
                    "step" to StringParam("high_head"),
                    "reason" to StringParam(reason),
                    "from" to StringParam(tertiaryLogger?.name() ?: ""),
                    "to" to StringParam(Note(0).name()),
                    "session_id" to StringParam(sessionId)
                )
            )
        )

        detectedPitch = 0
        isReady.value = true
        setState(ExerciseState.DetectionCompleted)
    }

    /**
     * After the base finish, a progress of exactly 0 means no loud enough pitched sample arrived.
     * That case follows the one-dialog-then-fallback rule with reason "no pitch detected".
     */
    override fun finishExercise() {
        super.finishExercise()
        if (_progress.value.toFloat() == 0f) {
            if (troubleshootCount < maxTroubleshootAttempts) {
                troubleshootCount++
                logNoSoundDetected()
                showTroubleshootingDialog(
                    R.drawable.troubleshoot_woohoo,
                    "Give it another cheerful Woo-hoo",
                    "Let’s give it one more shot and reach for those high notes"
                )
            } else {
                fallbackToNext("no pitch detected")
            }
        }
    }

}
