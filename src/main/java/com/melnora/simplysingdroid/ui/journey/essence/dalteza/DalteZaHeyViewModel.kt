/*
 * Turns three loud shouted "hey"s into a high chest note for the vocal range flow. onPitchDetected
 * receives each frame. It collects frequencies while the voice is above the habitual-pitch volume
 * and treats quiet frames as the end of one shout. After the third counted shout it picks the most
 * frequent note in the buffered samples. A note that fails the range checks brings up a
 * troubleshooting dialog, and once the dialogs are used up, fallback derives the note from the
 * habitual pitch. onExerciseStart resets per-attempt state, but troubleshootCount carries over
 * until onExerciseEnd.
 */
package com.melnora.simplysingdroid.ui.journey.essence.dalteza

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.IntParam
import analytics.StringParam
import app.sound.SuccessSoundPlayer
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.model.singer.SingerRange
import app.talbevan.SexVoiceType
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import constants.strings.StringConstants
import exercise.ExerciseState
import app.dalteza.SingingExerciseViewModel
import app.experiments.ExperimentsManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import audio.pitch.Note
import audio.pitch.NoteConstants
import audio.pitch.TranspositionSolver
import notes.NoteParser
import app.analytics.AnalyticsPreferences
import app.theme.ColorPalette
import kotlinx.coroutines.flow.MutableStateFlow

class DalteZaHeyViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    cheatsManager: CheatsManager,
    pitchDetector: PitchDetector,
    shortSoundPlayer: SuccessSoundPlayer,
    experiments: ExperimentsManager,
    accountManager: AccountManager,
    songAdjustment: TranspositionSolver,
    simplySharedPreferences: AnalyticsPreferences
) : SingingExerciseViewModel(
    application,
    analyticsLogger,
    cheatsManager,
    pitchDetector,
    shortSoundPlayer
) {

    private val accountManager = accountManager
    private val songAdjustment = songAdjustment
    private val sharedPreferences = simplySharedPreferences

    override fun getScreenName() = ("vocal_range_high_chest_pitch")

    /**
     * checkNotNull throws IllegalStateException at construction if any of these saved-state
     * entries is missing.
     */
    val habitualPitch = checkNotNull(savedStateHandle.get<Int>("habitualPitch"))
    private val lowChestPitch = checkNotNull(savedStateHandle.get<Int>("lowChestPitch"))
    private val highHeadPitch = checkNotNull(savedStateHandle.get<Int>("highHeadPitch"))

    /**
     * The habitual pitch volume is both the silence threshold and the floor a frame must exceed
     * for its frequency to be kept.
     */
    private val habitualPitchVolume = checkNotNull(savedStateHandle.get<Float>("habitualPitchAverageVolume"))

    // --- Detection State ---
    private val minSamples = 2
    /**
     * A shout closes only after more than warmupFrames quiet frames have been counted. It counts
     * only if it kept at least minSamples frequencies.
     */
    private val warmupFrames = 2
    private val volumeThreshold = habitualPitchVolume
    /**
     * Two dialogs are shown for bad results, and the third failure goes straight to fallback.
     */
    private val maxTroubleshoots = 2

    /**
     * onExerciseStart does not reset this, so retries share one dialog budget and only
     * onExerciseEnd restores it.
     */
    private var troubleshootCount = 0
    private var silentFrameCount = 0
    /**
     * Stays null until a shout passes the range checks or fallback assigns a note.
     */
    private var highChestNote: Note? = null

    // What TextPlacement 0 reads, under the names it uses, when Continue saves the result.
    val highestChestNote get() = highChestNote
    val highestHeadPitch get() = highHeadPitch
    val lowestChestPitch get() = lowChestPitch
    val accountService get() = accountManager
    val preferencesProvider get() = sharedPreferences
    /**
     * Set true on the first start and never cleared here, so later attempts start at the last
     * instruction.
     */
    private var running = false
    /**
     * pitchSamples holds the shout in progress, and sampleBuffer accumulates finished shouts for
     * the final note vote.
     */
    private val pitchSamples = mutableListOf<Float>()
    private val sampleBuffer = mutableListOf<Float>()

    private val volumeHistory = mutableStateListOf(0f, 0f, 0f)
    // The three shouts' marks, which the screen fills as each is heard (SelectionHighlightCoroutine).
    val shoutMarks get() = volumeHistory

    private val volumeState = MutableStateFlow(0f)
    val volumeFlow: StateFlow<Float> = volumeState.asStateFlow()

    /**
     * -1 means no shout counted yet, and each finished shout adds one.
     */
    private val detectionCountState = MutableStateFlow<Int>(-1)
    val detectionCountFlow: StateFlow<Int> = detectionCountState.asStateFlow()

    private val requiredDetections = 3
    private val maxVolumeScale = 3f

    /**
     * Quiet frames advance the shout-ending logic. Loud voiced frames feed the meter and the
     * sample list.
     */
    override fun onPitchDetected(frequency: Float, dB: Float) {
        if (dB < volumeThreshold) {
            volumeState.value = (0f)
            silentFrameCount++
            if (silentFrameCount > warmupFrames) {
                if (pitchSamples.size >= minSamples) {
                    detectionCountState.value += 1

                    analyticsLogger.logEvent(
                        AnalyticsEvent(
                            "Hey word detected", hashMapOf(
                                "view_name" to StringParam("vocal_range_high_chest_pitch"),
                                StringConstants.heyCountKey to IntParam(detectionCountState.value),
                                "session_id" to StringParam(sessionId)
                            )
                        )
                    )

                    // Counts run 0 and 1 for the first two shouts, which are buffered. At 2
                    // (requiredDetections - 1) the buffered samples are analysed.
                    if (detectionCountState.value < requiredDetections - 1) {
                        sampleBuffer += pitchSamples
                        pitchSamples.clear()
                        return
                    }
                    volumeState.value = (1f)
                    stopDetection()
                    val notes = sampleBuffer.map { sample -> NoteParser.fromFrequency(sample) }

                    // The vote is a mode over parsed notes, and ties go to the note seen first. An
                    // empty buffer gives null, so detection stops with no result set.
                    val highChestNoteCandidate = notes.groupBy { it }
                        .maxByOrNull { it.value.size }
                        ?.key

                    highChestNoteCandidate?.let { n ->
                        secondaryLogger = n

                        // reject high chest if it's within an octave above the lowest chest,
                        // above the highest head pitch, or above a reasonable maximum
                        var reason = ""
                        // Rejects a note below lowChestPitch + octaveF, above a nonzero
                        // highHeadPitch, or above c6AltNote. A highHeadPitch of 0 disables the
                        // head check.
                        if ((n.semitone < lowChestPitch + NoteConstants.octaveF) || (
                                    secondaryLogger != null && highHeadPitch != 0 && (secondaryLogger!!.semitone > highHeadPitch + 0)) || (
                                    secondaryLogger != null && secondaryLogger!!.compareSemitone(NoteConstants.c6AltNote) > 0)) {

                            // The reason is taken from the first failing check, in the same order
                            // as the test above.
                            if (n.semitone < lowChestPitch + NoteConstants.octaveF)
                                reason = "too close lowest chest"
                            else if (secondaryLogger != null && highHeadPitch != 0 && (secondaryLogger!!.semitone > highHeadPitch + 0))
                                reason = "higher than head"
                            else
                                reason = "higher than reasonable"

                            if (troubleshootCount < maxTroubleshoots) {
                                // The count goes back to -1 so a retry needs three shouts again.
                                // sampleBuffer is cleared by the next onExerciseStart.
                                troubleshootCount++
                                detectionCountState.value = -1

                                analyticsLogger.logEvent(
                                    AnalyticsEvent(
                                        "troubleshooting_msg", hashMapOf(
                                            "session_id" to StringParam(sessionId),
                                            "reason" to StringParam(reason)
                                        )
                                    )
                                )

                                showTroubleshootingDialog(
                                    R.drawable.troubleshoot_hey,
                                    "Seems like the ship couldn’t hear you",
                                    "Give those 'hey hey hey's another powerful go. You've got this!"
                                )
                            } else {
                                // Once both dialogs have been shown, the note is derived from the
                                // habitual pitch instead of the shouts.
                                fallback(habitualPitch, reason)
                            }
                            return
                        }

                        highChestNote = n

                        analyticsLogger.logEvent(
                            AnalyticsEvent(
                                "detection_completed", hashMapOf(
                                    "view_name" to StringParam("vocal_range_high_chest_pitch"),
                                    "session_id" to StringParam(sessionId),
                                    "high_chest_pitch" to StringParam(highChestNote!!.name())
                                )
                            )
                        )

                        // isReady is raised before the state change so observers of
                        // DetectionCompleted see a usable result.
                        isReady.value = (true)
                        setState(ExerciseState.DetectionCompleted)
                    }
                } else {
                    // A closed run shorter than minSamples is discarded as a blip, and the silence
                    // count restarts.
                    pitchSamples.clear()
                    silentFrameCount = 0
                }
            }
        } else {
            if (frequency != -1f) {
                // The meter value is dB scaled by 100 / maxVolumeScale. For example, dB 0.06 gives
                // 2.
                volumeState.value = (dB * 100 / maxVolumeScale)

                // Only consider samples above the volume threshold
                if (dB > habitualPitchVolume) {
                    // A frame whose dB equals the threshold is neither silent nor sampled.
                    pitchSamples.add(frequency)
                }
            } else {
                // A frequency of -1 marks a frame with no pitch. The meter drops to zero, but the
                // silence count does not advance.
                volumeState.value = (0f)
            }
        }
    }

    /**
     * Each entry pairs the styled on-screen text with the audio file played alongside it.
     */
    override fun getInstructions(): List<Pair<AnnotatedString, String>> {
        val highlightStyle = SpanStyle(
            color = ColorPalette.highlight,
            fontWeight = FontWeight.Bold
        )

        return listOf(
            buildAnnotatedString { append("Imagine you are stranded on a deserted island and suddenly you see a ship passing by.") } to "essence_imagine_island.mp3",
            buildAnnotatedString {
                append("You must get their attention by ")
                withStyle(highlightStyle) { append("shouting ‘Hey’ ") }
                append("3 times as ")
                withStyle(highlightStyle) { append("loud ") }
                append("as you can.")
            } to "essence_must_get_attention.mp3",
            buildAnnotatedString {
                withStyle(highlightStyle) { append("Shout ‘Hey’ ") }
                append("3 times as ")
                withStyle(highlightStyle) { append("loud ") }
                append("as you can.")
            } to "essence_you_got_this.mp3"
        )
    }

    /**
     * Index 2 is the short "Shout 'Hey'" line, so repeat attempts skip the island story.
     */
    override fun getStartingIndex(): Int = if (running) 2 else 0

    override fun getCurrentPair(): Pair<String, Any?> = "Tap and hold while you shout" to null

    override fun getInitialPitch(): Int {
        return 3
    }

    /**
     * Runs when the user stops the attempt. It handles the case where no shout was counted at all.
     */
    override fun finishExercise() {
        super.finishExercise()

        // Without a result, the meter is cleared so it does not freeze at the last level.
        if (!isReady.value) {
            volumeState.value = (0f)
        }

        // A count still at -1 with nothing buffered means no hey was counted in this attempt.
        if (detectionCountState.value < 0 && sampleBuffer.isEmpty()) {
            // Uses the same dialog budget as rejected notes, so silences and bad notes together
            // allow two retries.
            if (troubleshootCount < maxTroubleshoots) {
                troubleshootCount++
                logNoSoundDetected()
                showTroubleshootingDialog(
                    R.drawable.troubleshoot_hey,
                    "Seems like the ship couldn’t hear you",
                    "Give those 'hey hey hey's another powerful go. You've got this!"
                )
            } else {
                fallback(habitualPitch, "no pitch detected")
            }
        }
    }

    /**
     * The three shout marks are reset to zeros so a new attempt starts with none filled.
     */
    override fun onExerciseStart() {
        errorDialog.value = null
        pitchSamples.clear()
        sampleBuffer.clear()
        running = true
        isReady.value = false

        detectionCountState.value = -1
        volumeState.value = 0f
        volumeHistory.clear()
        volumeHistory.addAll(listOf(0f, 0f, 0f))
    }

    /**
     * Ending the exercise restores the full troubleshooting budget for the next visit.
     */
    override fun onExerciseEnd() {
        troubleshootCount = 0
    }

    /**
     * Sets the high chest note to detectedPitch plus a sex-dependent offset. It then finishes
     * detection exactly as a successful shout does.
     */
    fun fallback(detectedPitch: Int, reason: String) {
        // The when has no else branch and yields an offset for each of the two SexVoiceType
        // values.
        val x = when (accountManager.sex) {
            SexVoiceType.MALE -> NoteConstants.octaveG
            SexVoiceType.FEMALE -> NoteConstants.octaveI
        }
        val newPitch = detectedPitch + x
        // "from" records the last rejected note held in secondaryLogger, or an empty string when
        // there is none, such as after silence.
        analyticsLogger.logEvent(
            AnalyticsEvent(
                "fallbacking", hashMapOf(
                    "context" to StringParam("vocal_range_finder"),
                    "step" to StringParam("high_chest"),
                    "reason" to StringParam(reason),
                    "from" to StringParam(secondaryLogger?.name() ?: ""),
                    "to" to StringParam(Note(newPitch).name()),
                    "session_id" to StringParam(sessionId)
                )
            )
        )
        // Overwrites any earlier value, so the fallback note is what the later save reads.
        highChestNote = Note(newPitch)
        volumeState.value = (1f)
        stopDetection()
        isReady.value = (true)
        setState(ExerciseState.DetectionCompleted)
    }
}
