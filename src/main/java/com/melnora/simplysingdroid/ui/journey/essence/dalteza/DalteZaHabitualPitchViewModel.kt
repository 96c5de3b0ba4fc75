/*
 * Drives a habitual pitch detection exercise: while the user holds the mic, each detected pitch is
 * stored, and finishExercise judges the recording once it stops. Recordings that are too short or
 * mostly silent bring up a troubleshooting dialog until a retry limit is reached, after which a
 * default pitch chosen by the account's sex is used instead. Otherwise the most common voiced note
 * becomes the habitual pitch. onExerciseStart clears the samples before each attempt, and
 * onExerciseEnd resets the retry counters, so the limits apply per exercise rather than per
 * recording.
 */
package com.melnora.simplysingdroid.ui.journey.essence.dalteza

import app.dalteza.KindedIterable
import android.app.Application
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.IntParam
import analytics.StringParam
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import exercise.ExerciseState
import app.dalteza.SingingExerciseViewModel
import audio.pitch.Note
import audio.pitch.VoiceType
import androidx.compose.ui.text.font.FontWeight
import notes.NoteParser
import app.sound.SuccessSoundPlayer
import app.theme.ColorPalette
import java.util.UUID

class DalteZaHabitualPitchViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    cheatsManager: CheatsManager,
    pitchDetector: PitchDetector,
    shortSoundPlayer: SuccessSoundPlayer,
    private val accountManager: AccountManager
) : SingingExerciseViewModel(application, analyticsLogger, cheatsManager, pitchDetector, shortSoundPlayer) {

    init {
        // A fresh session id per view model instance; every analytics event logged here carries
        // it.
        sessionId = UUID.randomUUID().toString()
    }

    // Default habitual pitches used when detection falls back.
    private val lowNote = NoteParser.parse("C#3")
    private val highNote = NoteParser.parse("C4")

    override fun getScreenName() = "vocal_range_habitual_pitch"

    /**
     * Retry counters: with a limit of 2, the first two short recordings show a dialog (count 0,
     * then 1), and the third falls back; quiet recordings get one dialog before falling back.
     */
    private var tooShortAttempts = 0
    private var incompleteAttempts = 0
    private val maxTooShortAttempts = 2
    private val maxIncompleteAttempts = 1

    var habitualPitch = 0

    private val pitchSamples = mutableListOf<Float>()

    private val pitchSampleValues = mutableListOf<Float>()
    var averagePitch = 0.002f

    /**
     * Both lists grow in step; a pitchSample of -1f is counted as silence by finishExercise.
     */
    override fun onPitchDetected(pitchSample: Float, pitchSampleValue: Float) {
        pitchSamples.add(pitchSample)
        pitchSampleValues.add(pitchSampleValue)
    }


    override fun getInstructions() = listOf(
        buildAnnotatedString {
            append("Read this part in your ")
            withStyle(SpanStyle(color = ColorPalette.highlight, fontWeight = FontWeight.Bold)) {
                append("natural voice")
            }
        } to "essence_speech_instruction.mp3"
    )

    override fun getCurrentPair() = "Tap and hold while you read" to "essence_mic_instructions.mp3"

    override fun finishExercise() {
        super.finishExercise()

        val duration = durationMillis

        // A recording shorter than 3000 ms is rejected before any sample is inspected.
        if (duration < 3000L) {
            if (tooShortAttempts < maxTooShortAttempts) {
                analyticsLogger.log(AnalyticsEvent(
                    "recording_too_short", hashMapOf(
                    "view_name" to StringParam(this.getScreenName()),
                    "session_id" to StringParam(sessionId),
                )))
                showTroubleshootingDialog(
                    R.drawable.fail_icon,
                    "Recording too short",
                    "Hold the microphone icon longer\nand speak to record"
                )
                tooShortAttempts++
            } else fallBackToDefaultPitch("short_press")
            return
        }

        val quietCount = pitchSamples.count { it == -1f }
        val total = pitchSamples.size
        // With no samples the ratio is taken as 1, so an empty recording counts as fully quiet and
        // is rejected.
        val quietRatio = if (total == 0) 1f else quietCount.toFloat() / total
        val quietThreshold = 0.75

        // The check is strictly greater: 6 quiet of 8 samples (0.75) passes, while 7 of 8 (0.875)
        // is rejected.
        if (quietRatio > quietThreshold) {
            analyticsLogger.log(AnalyticsEvent(
                "no_sound_detected", hashMapOf(
                "view_name" to StringParam(this.getScreenName()),
                "quiet_samples_count" to IntParam(quietCount),
                "total_samples_count" to IntParam(total),
                "session_id" to StringParam(sessionId),
            )))
            if (incompleteAttempts < maxIncompleteAttempts) {
                showTroubleshootingDialog(
                    R.drawable.fail_icon,
                    "Incomplete Recording",
                    "Hold the microphone icon longer\nand speak to record"
                )
                incompleteAttempts++
            } else fallBackToDefaultPitch("quiet_recording")
            return
        }

        // Select the most common pitch
        val userSex = accountManager.sex.toString()

        // Voiced samples lie between 55 Hz and 1046 Hz
        fun Float.isVoiced(): Boolean = this != -1f && this >= 55 && this <= 1046
        // Only samples in the voiced range are turned into notes, so silence markers never reach
        // the mode count.
        fun List<Float>.getVoicedPitchClasses(): List<Note?> {
            return this.filter { it.isVoiced() }
                .map { NoteParser.fromFrequency(it) }
        }

        fun mode(list: List<Note?>): Note? {
            // Picks the note with the highest count; if several notes tie, maxByOrNull keeps the
            // first one it meets.
            return KindedIterable<Note?>(list, 3).eachCount().maxByOrNull { it.value }?.key
        }

        // With no voiced samples, detection falls back to the default pitch.
        mode(pitchSamples.getVoicedPitchClasses())?.let {
            habitualPitch = it.semitone
            // The average covers every stored sample value, not only the voiced ones.
            averagePitch = pitchSampleValues.average().toFloat()
        } ?: return fallBackToDefaultPitch("no_voiced_pitch")

        analyticsLogger.log(AnalyticsEvent(
            "detection_completed", hashMapOf(
            "view_name" to StringParam(this.getScreenName()),
            "session_id" to StringParam(sessionId),
            "habitual_pitch" to IntParam(habitualPitch),
        )))

        // isReady is set before the state change, so observers of DetectionCompleted find the
        // result ready.
        isReady.value = true
        setState(ExerciseState.DetectionCompleted)
    }

    /**
     * Errors and samples are cleared before each attempt so that every recording is judged on its
     * own; the retry counters carry over.
     */
    override fun onExerciseStart() {
        errorDialog.value = null
        pitchSamples.clear()
        pitchSampleValues.clear()
        isReady.value = false
    }

    override fun onExerciseEnd() {
        incompleteAttempts = 0
        tooShortAttempts = 0
    }

    override fun getInitialPitch() = 0

    fun fallBackToDefaultPitch(reason: String) {
        // Ordinal 0 maps to baritone with the C#3 semitone, and ordinal 1 maps to alto with the C4
        // semitone; any other ordinal throws.
        val defaultVoiceType = when (accountManager.sex.ordinal) {
            0 -> VoiceType.BARITONE
            1 -> VoiceType.ALTO
            else -> throw NoWhenBranchMatchedException()
        }
        val defaultHabitualPitch = when (accountManager.sex.ordinal) {
            0 -> lowNote.semitone
            1 -> highNote.semitone
            else -> throw NoWhenBranchMatchedException()
        }
        analyticsLogger.log(
            AnalyticsEvent(
            "habitual_fallback", hashMapOf(
            "view_name" to StringParam(this.getScreenName()),
            "voice_type" to StringParam(defaultVoiceType.label),
            "habitual_pitch" to IntParam(defaultHabitualPitch),
            "session_id" to StringParam(sessionId),
            "reason" to StringParam(reason),
        ))
        )

        // Sets the same completion flags as a successful detection, so callers see no difference
        // apart from the logged reason.
        habitualPitch = defaultHabitualPitch
        isReady.value = true
        setState(ExerciseState.DetectionCompleted)
    }
}
