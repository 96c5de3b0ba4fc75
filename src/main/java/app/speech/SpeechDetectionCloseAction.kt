/*
 * Handles leaving the speech check: mode 0 closes and any other mode skips. Both release and clear
 * the player before running callback. Skipping also hides the prompt and, when no voice type is
 * stored, saves a default one through the progress manager.
 */
package app.speech

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import audio.pitch.VoiceType
import java.util.Locale

class SpeechDetectionCloseAction(val viewModel: SpeechDetectionViewModel, val callback: () -> Unit, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.player?.release()
                viewModel.player = null
                viewModel.trackButton("close", "speech_check")
                callback()
            }
            else -> {
                viewModel.skipPromptFlow.value = false
                viewModel.trackButton("skip", "speech_check")

                // No voice type saved yet — assign default voice based on sex
                val progressManager = viewModel.accountManager.progressManager
                val existingVoice = progressManager.singerData.voiceType

                // A default is chosen only when this check finds no stored voice type; an existing
                // one is kept.
                if (existingVoice?.let { name -> VoiceType.valueOf(name.uppercase()) } == null) {
                    // Sex ordinal 0 gives BARITONE, 1 gives ALTO, and any other ordinal throws;
                    // the label is stored lowercased.
                    val defaultVoice = when (viewModel.accountManager.sex.ordinal) {
                        0 -> VoiceType.BARITONE
                        1 -> VoiceType.ALTO
                        else -> throw NoWhenBranchMatchedException()
                    }
                    progressManager.singerData.voiceType = defaultVoice.label.lowercase(Locale.ROOT)
                    progressManager.saveProgressAsync()
                }

                viewModel.player?.release()
                viewModel.player = null
                callback()
            }
        }
    }

}
