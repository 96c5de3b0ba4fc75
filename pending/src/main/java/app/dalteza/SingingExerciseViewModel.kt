package app.dalteza

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.binder.AnalyticsEvent
import app.binder.AnalyticsLogger
import app.binder.DurationEvent
import app.binder.StringParam
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class SingingExerciseViewModel(
    app: Application,
    analytics: AnalyticsLogger,
    cheats: CheatsManager,
    pitchDetector: PitchDetector,
    val shortSoundPlayer: SuccessSoundPlayer,
) : PitchViewModel(app, analytics, pitchDetector) {

    var instructionPlayingIndex = 0
    val isPlaying = ComposeUtils.mutableState(false)
    val isPlayingState = ReadOnlyState(isPlaying)
    val isFinished = ComposeUtils.mutableState(false)
    val isFinishedState = ReadOnlyState(isFinished)
    var exoPlayer: ExoPlayer? = null
    val isReady = ComposeUtils.mutableState(false)
    val isReadyState = ReadOnlyState(isReady)
    val isMicActive = ComposeUtils.mutableState(true)
    val isMicActiveState = ReadOnlyState(isMicActive)
    val isWaitingForInput = ComposeUtils.mutableState(false)
    val isWaitingForInputState = ReadOnlyState(isWaitingForInput)
    @JvmField
    val instructions = lazy { getInstructions() }
    val currentInstruction = lazy { getCurrentPair() }
    val currentInstructionText = ComposeUtils.mutableState(instructions.value[0].first)
    val currentInstructionTextState = ReadOnlyState(currentInstructionText)
    val isCorrect = ComposeUtils.mutableState(false)
    val isCorrectState = ReadOnlyState(isCorrect)
    private val targetPitch = ComposeUtils.mutableState(getInitialPitch())
    val targetPitchState = ReadOnlyState(targetPitch)
    val isError = ComposeUtils.mutableState(false)
    val isErrorState = ReadOnlyState(isError)
    @JvmField
    var state: ExerciseState = ExerciseState.Initial
    val errorDialog = ComposeUtils.mutableState<DalteZaTroubleshootingMsgData?>(null)
    val errorDialogState = ReadOnlyState(errorDialog)
    val isLastInstruction = ComposeUtils.mutableState(false)
    val isLastInstructionState = ReadOnlyState(isLastInstruction)
    val skipLevels = ComposeUtils.mutableState(cheats.isEnabled(Cheat.SkipLevels))
    val skipLevelsState = ReadOnlyState(skipLevels)

    abstract fun getCurrentPair(): Pair<String, Any?>
    abstract fun finishExercise()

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

    abstract fun navigateToResults()

    fun logButtonClick(buttonName: String, screenName: String) {
        logButtonEvent(buttonName, screenName, hashMapOf(Pair("session_id", StringParam(sessionId))))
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

        val context = application().applicationContext
        val resourceId = context.resources.getIdentifier(mediaFilename, "raw", context.packageName)
        val uri = Uri.parse("android.resource://${context.packageName}/$resourceId")
        val mediaItem = MediaItem.Builder().setUri(uri).build()

        println("%%%%%%%%%% Starting player (mediaFilename: $mediaFilename, resourceId: $resourceId")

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
