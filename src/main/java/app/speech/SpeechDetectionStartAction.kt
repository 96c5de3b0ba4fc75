/*
 * Drives the recording and prompt steps of the speech check on SpeechDetectionViewModel, with mode
 * choosing the step. Mode 0 starts a press-and-hold recording, 1 ends it with analytics, 2 ends it
 * without, and 3 cancels. Modes 7 and 6 set a status message and load a prompt sound, passing the
 * next step as loadSound's action, so 7 chains to 6 and 6 to 5. Modes 4, 5 and the rest only set a
 * state.
 */
package app.speech

import analytics.DurationEvent
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import java.io.File

class SpeechDetectionStartAction(val viewModel: SpeechDetectionViewModel, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.recordingFlow.value = true
                viewModel.instructionFlow.value = "Release to finish recording"
                viewModel.recordingStartMs = System.currentTimeMillis()
                BaseSimplyViewModel.trackButton(viewModel, "mic_button", "speech_check")
                // Levels and result are reset before the level listener is attached, so only this
                // recording's levels are collected.
                viewModel.levels.clear()
                viewModel.resultFlow.value = null
                viewModel.speechRecognizer.addListener(SpeechDetectionCallback(viewModel, 5))
                viewModel.isStartedFlow.value = true
            }
            1 -> {
                viewModel.recordingFlow.value = false
                viewModel.instructionFlow.value = ""
                // Duration is the elapsed wall-clock time since the press; for example, starting
                // at 1000 and releasing at 3500 gives 2500 ms.
                val duration = System.currentTimeMillis() - viewModel.recordingStartMs
                viewModel.recordingMillis = duration
                val event = DurationEvent(viewModel.recordingMillis.toDouble(), mutableMapOf())
                viewModel.analyticsLogger.log(event)
                viewModel.finishRecording()
            }
            2 -> {
                viewModel.recordingFlow.value = false
                viewModel.recordingMillis = System.currentTimeMillis() - viewModel.recordingStartMs
                viewModel.finishRecording()
            }
            3 -> viewModel.cancelRecording()
            6 -> {
                viewModel.playingFlow.value = true
                viewModel.statusFlow.value = StatusMessage("Tap and hold the button below", true)
                val nameA = File(viewModel.reference.tapAndHoldFilename).nameWithoutExtension
                viewModel.loadSound(nameA, SpeechDetectionStartAction(viewModel, 5))
            }
            7 -> {
                viewModel.statusFlow.value = StatusMessage("Read this part in your natural voice", true)
                val nameB = File(viewModel.reference.readThisPartFilename).nameWithoutExtension
                viewModel.loadSound(nameB, SpeechDetectionStartAction(viewModel, 6))
            }
            4 -> viewModel.setState(2)
            5 -> viewModel.setState(4)
            else -> viewModel.setState(3)
        }
    }

}
