package app.dalteza

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.DurationEvent
import analytics.StringParam
import app.sound.PlaybackStateListener
import app.sound.SuccessSoundPlayer
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import exercise.ExerciseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class SingingExerciseViewModel(
    app: Application,
    analytics: AnalyticsLogger,
    cheats: CheatsManager,
    pitchDetector: PitchDetector,
    val shortSoundPlayer: SuccessSoundPlayer,
) : PitchViewModel(app, analytics, pitchDetector) {

    var instructionPlayingIndex = 0
    val isPlaying = MutableStateFlow(false)
    val isPlayingState = isPlaying.asStateFlow()
    val isFinished = MutableStateFlow(false)
    val isFinishedState = isFinished.asStateFlow()
    var exoPlayer: ExoPlayer? = null
    val isReady = MutableStateFlow(false)
    val isReadyState = isReady.asStateFlow()
    val isMicActive = MutableStateFlow(true)
    val isMicActiveState = isMicActive.asStateFlow()
    val isWaitingForInput = MutableStateFlow(false)
    val isWaitingForInputState = isWaitingForInput.asStateFlow()
    @JvmField
    val instructions = lazy { getInstructions() }
    val currentInstruction = lazy { getCurrentPair() }
    val currentInstructionText = MutableStateFlow(instructions.value[0].first)
    val currentInstructionTextState = currentInstructionText.asStateFlow()
    val isCorrect = MutableStateFlow(false)
    val isCorrectState = isCorrect.asStateFlow()
    private val targetPitch = MutableStateFlow(getInitialPitch())
    val targetPitchState = targetPitch.asStateFlow()
    val isError = MutableStateFlow(false)
    val isErrorState = isError.asStateFlow()
    @JvmField
    var state: ExerciseState = ExerciseState.Initial
    val errorDialog = MutableStateFlow<DalteZaTroubleshootingMsgData?>(null)
    val errorDialogState = errorDialog.asStateFlow()
    val isLastInstruction = MutableStateFlow(false)
    val isLastInstructionState = isLastInstruction.asStateFlow()
    val skipLevels = MutableStateFlow(cheats.isEnabled(Cheat.SkipLevels))
    val skipLevelsState = skipLevels.asStateFlow()

    abstract fun getCurrentPair(): Pair<String, Any?>

    /** Runs when a take ends (DetectionEnded); each exercise evaluates its take here. */
    open fun finishExercise() {}

    /** Hooks for the start of a take and the end of the exercise; the base has nothing to reset. */
    open fun onExerciseStart() {}

    open fun onExerciseEnd() {}

    open fun getStartingIndex(): Int = 0

    abstract fun getInstructions(): List<Pair<Any?, Any?>>

    fun setState(state: ExerciseState) {
        // Branches follow the order in which ExerciseState declares its constants
        when (state.ordinal) {
            0 -> {
                isFinished.value = false
                isReady.value = false
                isCorrect.value = false
                isError.value = false
                statusText.value = getCurrentPair().first
                playRawResource(File(instructions.value[getStartingIndex()].second as String).nameWithoutExtension) {
                    setState(ExerciseState.DetectionReady)
                }
            }
            1 -> {
                if (currentInstruction.value.second != null) {
                    isFinished.value = true
                    isMicActive.value = false
                    analyticsLogger.log(
                        AnalyticsEvent(
                            "mic_button",
                            hashMapOf(
                                Pair("view_name", StringParam(getScreenName())),
                                Pair("status", StringParam("ready")),
                                Pair("session_id", StringParam(sessionId))
                            )
                        )
                    )
                    playRawResource(File(currentInstruction.value.second as String).nameWithoutExtension) {
                        setState(ExerciseState.DetectionReady)
                    }
                } else {
                    // No instruction available, skip to detection state
                    setState(ExerciseState.DetectionReady)
                    return
                }
            }
            2 -> {
                isFinished.value = true
                isMicActive.value = true
                analyticsLogger.log(
                    AnalyticsEvent(
                        "mic_button",
                        hashMapOf(
                            Pair("view_name", StringParam(getScreenName())),
                            Pair("status", StringParam("enabled")),
                            Pair("session_id", StringParam(sessionId))
                        )
                    )
                )
                isWaitingForInput.value = true
            }
            3 -> {
                viewModelScope.launch(Dispatchers.Main) { finishExercise() }
            }
        }
        this.state = state
    }

    abstract fun getInitialPitch(): Int

    fun logNoSoundDetected() {
        analyticsLogger.log(
            AnalyticsEvent(
                "troubleshooting_msg",
                hashMapOf(
                    Pair("session_id", StringParam(sessionId)),
                    Pair("reason", StringParam("no_sound_detected"))
                )
            )
        )
    }

    open fun endDetection() {
        isDetecting.value = false
        statusText.value = ""
        durationMillis = System.currentTimeMillis() - startTimeMillis
        val duration = durationMillis.toDouble()
        analyticsLogger.log(DurationEvent(duration, hashMapOf(Pair("session_id", StringParam(sessionId)))))
        stopDetection()
        isFinished.value = true
        isReady.value = false
    }

    /**
     * Starts the microphone's detector for a take (TextPlacement 1): each pitch and level it gives
     * reaches onPitchDetected on the main thread while the take runs; false when the microphone
     * can't be opened.
     */
    fun startEngine(): Boolean = try {
        pitchDetector.start { pitch, level ->
            viewModelScope.launch(Dispatchers.Main) {
                // Values still queued when the take ends are dropped.
                if (isDetecting.value && pitchDetector.isRunning) onPitchDetected(pitch, level)
            }
        }
        true
    } catch (exception: RuntimeException) {
        false
    }

    /** The take's button is held (TextPlacement 1 sets it, finishTake clears it). */
    val isRecording = MutableStateFlow(false)

    /** Set once a take of the step has started (TextPlacement 1). */
    val hasStartedRecording = MutableStateFlow(false)

    /** Set when the microphone could not be opened for a take; the screen's OK clears it. */
    val initializationFailed = MutableStateFlow(false)

    /**
     * The step's screen (ResultScreenContent): Start readies a new take after Retry (the instructions
     * are not played again), Done marks the step finished once its checkmark has played.
     */
    fun setStep(step: DalteZaStep) {
        when (step) {
            DalteZaStep.Start -> setState(ExerciseState.DetectionReady)
            DalteZaStep.Done -> state = ExerciseState.DetectionCompleted
        }
    }

    /** Clears the outcome of the last take (Retry). */
    fun resetState() {
        isReady.value = false
        isCorrect.value = false
        isError.value = false
        errorDialog.value = null
    }

    /** Clears what the last take measured (Retry); each exercise clears its own samples. */
    fun resetLevel() {
        onExerciseStart()
    }

    /** Ends the take the user was holding; a take that has already given its result stays as it is. */
    fun finishTake() {
        isRecording.value = false
        if (state == ExerciseState.DetectionCompleted) {
            isDetecting.value = false
            pitchDetector.stop()
            return
        }
        endDetection()
        setState(ExerciseState.DetectionEnded)
    }

    open fun navigateToResults() {}

    // Told by StateGatedCoroutine before the microphone is asked for, as the speech check's view model is.
    fun onPermissionRequest() =
        analyticsLogger.log(AnalyticsEvent("mic_permission_requested", hashMapOf(Pair("view_name", StringParam(getScreenName())))))

    fun logButtonClick(buttonName: String, screenName: String) {
        analyticsLogger.logButtonEvent(buttonName, screenName, hashMapOf(Pair("session_id", StringParam(sessionId))))
    }

    fun showTroubleshootingDialog(iconResourceId: Int, header: String, message: String) {
        analyticsLogger.log(
            AnalyticsEvent(
                "dialog_appeared",
                hashMapOf(
                    Pair("view_name", StringParam("troubleshooting_msg")),
                    Pair("containing_screen", StringParam(getScreenName())),
                    Pair("session_id", StringParam(sessionId))
                )
            )
        )
        errorDialog.value = DalteZaTroubleshootingMsgData(iconResourceId, header, message)
    }

    fun playRawResource(mediaFilename: String, onFinished: () -> Unit) {
        println("%%%%%%%%%% startPlayer")
        if (instructionPlayingIndex == getInstructions().size - 1) {
            println("%%%%%%%%%% instructionPlayingIndex == getInstructions().size - 1")
            isLastInstruction.value = true
        }

        val context = getApplication<Application>().applicationContext
        val resourceId = context.resources.getIdentifier(mediaFilename, "raw", context.packageName)
        val uri = Uri.parse("android.resource://${context.packageName}/$resourceId")
        val mediaItem = MediaItem.Builder().setUri(uri).build()

        println("%%%%%%%%%% Starting player (mediaFilename: $mediaFilename, resourceId: $resourceId")

        // The previous instruction's player is let go before the next one is made.
        exoPlayer?.release()
        try {
            val player = ExoPlayer.Builder(context).build()
            player.addMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_OFF

            player.addListener(PlaybackStateListener(this, 2, onFinished))
            exoPlayer = player
        } catch (exception: Exception) {
            println("%%%%%%%%%% Exception: $exception")
        }
    }
}
