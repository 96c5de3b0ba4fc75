package com.melnora.simplysingdroid.ui.speech

import app.dalteza.KindedIterable
import audio.pitch.Note
import android.app.Application
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.DoubleParam
import analytics.IntParam
import analytics.StringParam
import app.analytics.AnalyticsPreferences
import app.melody.ui.BaseSongViewModel
import app.melody.ui.KaraokeController
import app.sound.PlaybackStateListener
import app.speech.StatusMessage
import app.speech.SpeechDetectionCloseAction
import app.speech.SpeechDetectionStartAction
import app.speech.SpeechFileContinuation
import app.speech.TakeRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import app.speech.runDelayedHint
import app.speech.runImportRecording
import app.speech.runLoadMelody
import com.melnora.simplysingdroid.model.song.BaseSongData
import app.talbevan.SexVoiceType
import app.talbevan.TalbeVanReference
import app.theme.ColorPalette
import audio.pitch.PitchNoteTracker
import audio.pitch.VoiceType
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.melnora.simplysingdroid.model.melody.Melody
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import notes.NoteParser
import t4.EDLY.UnrSp
import java.io.File

/**
 * ViewModel for the speech check (voice type detection) compose screen.
 */
class SpeechDetectionViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    val pitchDetector: PitchDetector,
    val songTracker: KaraokeController,
    val simplySharedPreferences: AnalyticsPreferences,
    val accountManager: AccountManager,
    songPitchDetector: PitchNoteTracker
) : BaseSongViewModel(application, analyticsLogger) {

    // --- Navigation & Mode State ---
    val detectionOnly: Boolean = savedStateHandle.get<Boolean>("detectionOnly") ?: false
    /**
     * Detection-only mode starts at step 3 and skips the step 1 instructions playback.
     */
    var currentStep: Int = if (detectionOnly) 3 else 1

    // --- Detected voice type ---
    val voiceTypeFlow = MutableStateFlow<VoiceType?>(null)
    val detectedVoiceTypeState = voiceTypeFlow.asStateFlow()

    val isRecordingFlow = MutableStateFlow(false)
    val isPlayingFlow = MutableStateFlow(false)
    val statusFlow = MutableStateFlow(StatusMessage("", false))

    val statusState = statusFlow.asStateFlow()
    val isPlayingState = isPlayingFlow.asStateFlow()

    val colorFlow = MutableStateFlow(ColorPalette.backgroundPrimaryFont)
    val colorState = colorFlow.asStateFlow()

    val isSpeakingFlow = MutableStateFlow(false)
    val isSpeakingState = isSpeakingFlow.asStateFlow()

    val instructionFlow = MutableStateFlow("")
    val instructionState = instructionFlow.asStateFlow()

    val showHelpFlow = MutableStateFlow(false)
    val showHelpState = showHelpFlow.asStateFlow()
    // The skip prompt is this help, by the name SpeechDetectionCloseAction gives it.
    val skipPromptFlow get() = showHelpFlow

    val micEnabledFlow = MutableStateFlow(true)
    val micEnabledState = micEnabledFlow.asStateFlow()

    val readyFlow = MutableStateFlow(false)
    val readyState = readyFlow.asStateFlow()

    // --- Assets & Session ---
    val samples = java.util.concurrent.CopyOnWriteArrayList<Float>()
    // Each buffer's level by its index (SpeechLifecycleHandler 1).
    val levelsByIndex = SnapshotStateMap<Int, Float>()

    var player: ExoPlayer? = null
    var shortRecordingCount = 0
    var recordingMillis = 0L

    // --- UI Data Models ---
    val melody = Melody()
    val reference = TalbeVanReference()
    // The passage's melody (the reference's melody file), read by LoadMelodyContinuation.
    val melodyData = BaseSongData()
    // The passage's phrases (MelodyPhrase) once its melody is read, set at once when the file is already here (SpeechDetectionCallback 2).
    val phrasesFlow = MutableStateFlow<List<Any?>>(emptyList())

    init {
        // Half a second in, the instructions (step 1), or the take when retrying (step 3): DelayedHintContinuation.
        viewModelScope.launch {
            runDelayedHint()
        }
        // The passage's melody, whose phrases the words line shows (LoadMelodyContinuation).
        viewModelScope.launch { runLoadMelody(this, analyticsLogger) }
    }

    /**
     * Step 1 plays the instructions and moves to step 2 when playback completes. Step 2 leads to
     * step 3, and step 3 to step 4, through launched coroutines. Step 4 waits for the user to tap
     * and hold. Step 5 records completion. Any other value only updates currentStep.
     */
    fun goToStep(targetStep: Int) {
        when (targetStep) {
            1 -> {
                errorState.value = -1
                colorFlow.value = ColorPalette.highlight
                statusFlow.value = StatusMessage("Listen to me read this part", true)
                loadSound(File(reference.instructionsFilename).nameWithoutExtension, onComplete = SpeechDetectionStartAction(this, 4))
            }

            2 -> {
                statusFlow.value = StatusMessage("", false)
                // The passage is read to the user, its words followed along (ImportRecordingContinuation), then step 3.
                viewModelScope.launch { runImportRecording() }
            }

            3 -> {
                statusFlow.value = StatusMessage("Okay, your turn", true)
                // Then the two instruction clips, read this part and tap and hold, before the take (SpeechDetectionStartAction 7).
                viewModelScope.launch { SpeechDetectionStartAction(this@SpeechDetectionViewModel, 7).invoke() }
            }

            4 -> {
                errorState.value = -1
                colorFlow.value = ColorPalette.highlight
                statusFlow.value = StatusMessage("Read these sentences", false)
                instructionFlow.value = "Tap and hold when you’re ready"
                readyFlow.value = true
            }

            5 -> {
                statusFlow.value = StatusMessage("", false)
                // Marks the speech check as done in shared preferences so that other code can
                // detect it.
                simplySharedPreferences.sharedPreferences.edit {
                    putBoolean("talbeVanDone", true)
                }
                // If no voice type was detected, voiceTypeFlow is null, and toString() sends
                // "null" as voice_type.
                analyticsLogger.log(
                    AnalyticsEvent(
                        "speech_check_done", mapOf(
                            "voice_type" to StringParam(
                                voiceTypeFlow.value.toString().lowercase()
                            )
                        )
                    )
                )
            }
        }

        currentStep = targetStep
    }

    fun logMicPermission() {
        analyticsLogger.log(
            AnalyticsEvent(
                name = "mic_permission_requested", hashMapOf("view_name" to StringParam("speech_check"))
            )
        )
    }

    // --- Audio Playback helpers ---
    fun loadSound(resourceName: String, onComplete: () -> Unit) {
        val context = getApplication<Application>().applicationContext
        // getIdentifier returns 0 when no raw resource has this name, and the URI is built with
        // that 0 anyway.
        val resId =
            context.resources.getIdentifier(resourceName, "raw", context.packageName)

        val uri = Uri.parse("android.resource://${context.packageName}/$resId")
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(uri)
        val mediaItem = mediaItemBuilder.build()
        // Each call releases the previous player, creates a new one and stores it in player.
        // onComplete runs through PlaybackStateListener.
        player?.release()
        player = ExoPlayer.Builder(context).build().apply {
            setMediaItem(mediaItem)
            prepare()
            setPlayWhenReady(true)
            setRepeatMode(0)
            addListener(PlaybackStateListener(this@SpeechDetectionViewModel, 4, onComplete))
        }
    }

    override fun onCleared() {
        player?.release()
        player = null
        super.onCleared()
    }

    var recordingStartMs = 0L

    // The names SpeechDetectionStartAction and SpeechDetectionCallback give these members.
    val recordingFlow get() = isRecordingFlow
    val playingFlow get() = isPlayingFlow
    val resultFlow get() = voiceTypeFlow
    val levels get() = samples
    val speechRecognizer get() = pitchDetector
    val isStartedFlow = MutableStateFlow(false)
    fun setState(step: Int) = goToStep(step)
    // The step the check is at, by the names SpeechLifecycleHandler and DelayedHintContinuation give it;
    // a detection-only check is a retake, which starts at the take (step 3).
    val state get() = currentStep
    val retrying get() = detectionOnly
    fun showHint(step: Int) = goToStep(step)

    // The word of the passage picked on the speech check's words line (SpeechDetectionContent).
    val selectedMatchFlow = MutableStateFlow(-1)
    val selectedMatchState = selectedMatchFlow.asStateFlow()
    fun onMatchClick(index: Int) { selectedMatchFlow.value = index }

    /** Ends a take without judging it (SpeechDetectionStartAction 3): what it heard is dropped. */
    fun cancelRecording() {
        isRecordingFlow.value = false
        instructionFlow.value = ""
        pitchDetector.stop()
        samples.clear()
    }

    // The screen's Close (SpeechDetectionCloseAction 0: the take stops and the check is left).
    fun onCloseClick(onClose: () -> Unit) = SpeechDetectionCloseAction(this, onClose, 0).invoke()
    fun onPermissionRequest() = logMicPermission()


    // The take's recording: SpeechFileContinuation passes its file to processRecording, which judges it.
    @JvmField val recorder = TakeRecorder(application.cacheDir)

    fun finishRecording() {
        pitchDetector.stop()
        isRecordingFlow.value = false
        recorder.save(samples)
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = SpeechFileContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Judges the take recorded under [name]: each level read back goes through [onLevel] (SpeechDetectionCallback 7). */
    fun processRecording(name: String, onLevel: (Any?) -> Any?) {
        val levels = recorder.read(name)
        samples.clear()
        levels.forEach { onLevel(it) }
        judgeTake()
    }

    fun judgeTake() {

        // Takes shorter than 3000 ms are rejected before any pitch analysis. shortRecordingCount
        // is not reset here, so short attempts keep adding up across retries.
        if (recordingMillis < 3000) {
            instructionFlow.value =
                "Recording too short. Please press and hold the microphone icon and try again."
            shortRecordingCount++
            analyticsLogger.log(
                AnalyticsEvent(
                    "recording_too_short",
                    hashMapOf(
                        UnrSp.uOsExg to DoubleParam(
                            recordingMillis.toDouble()
                        )
                    )
                )
            )
            // Help appears from the third short attempt onwards.
            if (shortRecordingCount >= 3) showHelpFlow.value = true
            return
        }

        // A value of -1f marks a sample with no detected pitch.
        val quietCount = samples.count { it == -1f }
        // A take is rejected when more than 75% of its samples are quiet; for example, 80 quiet
        // out of 100 gives 0.8. A take with no samples is rejected as well.
        if (samples.isEmpty() || quietCount.toFloat() / samples.size > 0.75) {
            analyticsLogger.log(
                AnalyticsEvent(
                    "no_sound_detected",
                    hashMapOf(
                        "quiet_samples_count" to IntParam(quietCount),
                        "total_samples_count" to IntParam(samples.size)
                    )
                )
            )
            instructionFlow.value =
                "No sound detected. Please press and hold the microphone icon and try again."
            showHelpFlow.value = true
            return
        }

        val sex = accountManager.sex
        sex.toString()

        // Most frequent note among the voiced samples in the singing range.
        val noteMap = samples.filter { it != -1f && it >= 55f && it <= 1046f }
            .map { NoteParser.fromFrequency(it) }
            .let { KindedIterable<Note?>(it, 0) }.eachCount().maxByOrNull { it.value }

        // noteMap is null when no voiced sample falls between 55 and 1046 Hz. In that case no
        // voice type is set, and the flow still reaches step 5. On ties, maxByOrNull keeps the
        // first maximal entry.
        if (noteMap != null) {
            val voiceType = noteMap.key
            if (voiceType != null) {
                loadSound("success_sound") {}
                // The most frequent note is compared by semitone against fixed boundaries. Any sex
                // other than FEMALE uses the tenor, baritone and bass ranges.
                voiceTypeFlow.value = when (sex) {
                    SexVoiceType.FEMALE -> when {
                        voiceType.compareSemitone(VoiceType.highF) >= 0 -> VoiceType.SOPRANO
                        voiceType.compareSemitone(VoiceType.highC) >= 0 -> VoiceType.MEZZO
                        else -> VoiceType.ALTO
                    }

                    else -> when {
                        voiceType.compareSemitone(VoiceType.lowD) >= 0 -> VoiceType.TENOR
                        voiceType.compareSemitone(VoiceType.lowC) >= 0 -> VoiceType.BARITONE
                        else -> VoiceType.BASS
                    }
                }

                // Persist the detected voice type in the singer's progress data.
                val selectedVoiceType = voiceTypeFlow.value!!
                val progressManager = accountManager.progressManager
                // Stores the lowercased label, the same form that
                // SpeechResultViewModel.selectVoice writes.
                progressManager.singerData.voiceType = selectedVoiceType.label.lowercase()
                progressManager.save()
            }
        }

        // Reached whether or not a voice type was detected.
        goToStep(5)
    }
}
