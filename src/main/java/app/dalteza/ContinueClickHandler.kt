/*
 * Adapts a voice-type callback to a one-argument function: each call logs a "vocal_range_continue"
 * button event under "speech_check_result", then passes the voice type on unchanged.
 */
package app.dalteza

import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlin.jvm.functions.Function1

class ContinueClickHandler(
    val viewModel: SpeechResultViewModel,
    val onContinue: (VoiceType) -> Unit,
    val variant: Int,
) : Function1<VoiceType, Unit> {
    override fun invoke(voiceType: VoiceType) {
        val target = voiceType
        handleResult(target)
    }

    fun handleResult(target: VoiceType) {
        BaseSimplyViewModel.trackButton(
            viewModel,
            "vocal_range_continue",
            "speech_check_result"
        )
        // The voice type given to invoke reaches the callback as is.
        onContinue(target)
    }
}
