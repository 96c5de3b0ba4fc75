/*
 * Runs the low-chest step of a vocal range measurement. Pitch readings from the base exercise
 * arrive through onPitchDetected, and valid ones are collected until requiredSampleCount is
 * reached. The most frequent note among them becomes detectedPitch. A note outside the accepted
 * band, or an attempt that ends with no sample, first triggers one troubleshooting dialog; the
 * next failure falls back to a pitch derived from habitualPitch and the account's sex.
 * troubleshootCount is shared by both failure paths and is cleared only in onExerciseEnd, while
 * onExerciseStart clears samples and progress for each retry.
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
import com.google.android.material.datepicker.AK.MDComATLa
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.services.account.AccountManager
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
import re.FLN.JLeV
import app.sound.SuccessSoundPlayer
import app.theme.ColorPalette

class DalteZaHummmViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    cheatsManager: CheatsManager,
    pitchDetector: PitchDetector,
    shortSoundPlayer: SuccessSoundPlayer,
    experiments: ExperimentsManager,
    val accountManager: AccountManager
) : VocalRangeSingingExerciseViewModel(
    application,
    analyticsLogger,
    cheatsManager,
    pitchDetector,
    shortSoundPlayer
) {

    override fun getScreenName(): String = "vocal_range_low_chest_pitch"

    /**
     * Read as any Number from the saved state and truncated to Int; checkNotNull throws
     * IllegalStateException when the key is absent. The value serves both as the upper-limit
     * reference and as the base of the fallback pitch.
     */
    val habitualPitch = checkNotNull(savedStateHandle.get<Number>("habitualPitch")).toInt()

    /**
     * Semitone result of this step; it stays 0 until a note is accepted or fallbackToNext assigns
     * the fallback pitch.
     */
    var detectedPitch = 0

    var troubleshootCount = 0

    /**
     * With the count starting at 0, the user sees at most one troubleshooting dialog before the
     * next failure falls back.
     */
    val maxTroubleshootAttempts = 1

    /**
     * Each valid sample adds 1/35 to progress, so 7 samples give 0.2.
     */
    val requiredSampleCount = 35

    val pitchSamples = arrayListOf<Float>()

    /**
     * Stays in the range 0 to 1; finishExercise reads it to tell whether any valid sample arrived
     * in this attempt.
     */
    val _progress = MutableStateFlow(0f)
    val progressFlow: StateFlow<Float> = _progress.asStateFlow()


    override fun getInitialPitch(): Int = 1

    override fun getCurrentPair(): Pair<String, String?> =
        Pair("Tap and hold while you hum", null)

    override fun getInstructions(): List<Pair<Any?, Any?>> {
        val highlightStyle = SpanStyle(color = ColorPalette.highlight, fontWeight = FontWeight.Bold)
        val instruction1 = buildAnnotatedString {
            withStyle(highlightStyle) {
                append("Hum ")
            }
            append("the ")
            withStyle(highlightStyle) {
                append("lowest ")
            }
            append("note you can")
        }
        val instructions = listOf(
            Pair<Any?, Any?>(instruction1, MDComATLa.tsoJ)
        )
        return instructions
    }

    /**
     * Clears per-attempt state so a retry starts from zero progress; troubleshootCount is kept, so
     * a retry still counts against the single allowed attempt.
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
        // A pitch of -1 is skipped before it is stored, so it neither adds a sample nor advances
        // progress.
        if (pitch == -1f) return

        pitchSamples.add(pitch)

        // coerceAtMost caps the value at 1, so 35 samples and 40 samples both yield 1.
        val newProgress = (pitchSamples.size.toFloat() / requiredSampleCount).coerceAtMost(1f)
        _progress.value = newProgress

        if (_progress.value.toFloat() >= 1f) {
            stopDetection()
            val noteSamples = pitchSamples.map { NoteParser.fromFrequency(it) }
            // The most frequent note among the samples is the detected one
            val detectedNote = KindedIterable<Note?>(noteSamples, 1).eachCount().maxByOrNull { it.value }?.key ?: return
            // Stored before the range check so fallbackToNext can log the rejected note under
            // "from".
            primaryLogger = detectedNote
            // The note is accepted only if it is at most NoteConstants.octaveD semitones
            // above habitualPitch and not below NoteConstants.f1Note.
            if (detectedNote.semitone > habitualPitch + NoteConstants.octaveD ||
                detectedNote.compareSemitone(NoteConstants.f1Note) < 0
            ) {
                // The low bound is tested first, so a note below NoteConstants.f1Note is reported
                // as lower than reasonable; any other rejected note exceeded the habitual limit.
                val reason =
                    if (detectedNote.compareSemitone(NoteConstants.f1Note) < 0) "lower than reasonable" else ("higher than habitual")
                // The first failure logs troubleshooting_msg and shows the tip dialog; once the
                // limit is reached, the note is replaced by the fallback pitch.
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
                        R.drawable.troubleshoot_tip,
                        "It sounds like \n" +
                                "you might go lower",
                        "Try once more by taking a deep breath and humming your lowest comfortable note"
                    )
                } else {
                    fallbackToNext(habitualPitch, reason)
                }
                return
            }
            detectedPitch = detectedNote.semitone
            analyticsLogger.logEvent(
                AnalyticsEvent(
                    "detection_completed",
                    hashMapOf(
                        "view_name" to StringParam(getScreenName()),
                        "session_id" to StringParam(sessionId),
                        "low_chest_pitch" to IntParam(detectedPitch)
                    )
                )
            )
            // isReady and DetectionCompleted are set together here and in fallbackToNext, so the
            // next step sees the same signals whether the pitch was measured or substituted.
            isReady.value = true
            setState(ExerciseState.DetectionCompleted)
        }
    }

    override fun onExerciseEnd() {
        troubleshootCount = 0
    }

    /**
     * Computes the fallback as initialPitch1 plus a step chosen by accountManager.sex.ordinal. It
     * logs the stored note, or an empty string if none was stored, together with the fallback
     * note, then completes the step as if detection had succeeded.
     */
    fun fallbackToNext(initialPitch1: Int, reason: String) {
        // The fallback offset depends on the account's profile
        val step = when (accountManager.sex.ordinal) {
            0 -> NoteConstants.octaveH
            // Only ordinals 0 and 1 are handled; any other ordinal throws
            // NoWhenBranchMatchedException before anything is logged.
            1 -> NoteConstants.octaveJ
            else -> throw NoWhenBranchMatchedException()
        }
        val fallbackLowestReasonablePitch = initialPitch1 + step

        analyticsLogger.logEvent(
            AnalyticsEvent(
                "fallbacking",
                hashMapOf(
                    "view_name" to StringParam(getScreenName()),
                    JLeV.bxD to StringParam("vocal_range_finder"),
                    "step" to StringParam("low_chest"),
                    "reason" to StringParam(reason),
                    "from" to StringParam(primaryLogger?.name() ?: ""),
                    "to" to StringParam(Note(fallbackLowestReasonablePitch).name()),
                    "session_id" to StringParam(sessionId)
                )
            )
        )

        detectedPitch = fallbackLowestReasonablePitch
        isReady.value = true
        setState(ExerciseState.DetectionCompleted)
    }

    /**
     * Runs the base finish first. A progress of exactly 0 means no valid pitch arrived, and that
     * case follows the same one-dialog-then-fallback rule as an out-of-range note.
     */
    override fun finishExercise() {
        super.finishExercise()
        if (_progress.value.toFloat() == 0f) {
            if (troubleshootCount < maxTroubleshootAttempts) {
                troubleshootCount++
                logNoSoundDetected()
                showTroubleshootingDialog(
                    R.drawable.troubleshoot_tip,
                    "It sounds like \n" +
                            "you might go lower",
                    "Try once more by taking a deep breath and humming your lowest comfortable note"
                )
            } else {
                fallbackToNext(habitualPitch, "no pitch detected")
            }
        }
    }

}
