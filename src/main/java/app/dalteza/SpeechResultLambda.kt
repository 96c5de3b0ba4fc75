/*
 * Acts as one of three screen callbacks, chosen by mode. Modes 0 and 1 act as DisposableEffect
 * bodies that return a SpeechDisposable carrying that mode. Any other mode takes a VoiceType,
 * records a button event named after it, and then selects it on the view model.
 */
package app.dalteza

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import audio.pitch.VoiceType

class SpeechResultLambda(
        private val viewModel: SpeechResultViewModel,
        private val mode: Int
): (Any?) -> Any {
        override fun invoke(arg: Any?): Any {
                return when(mode) {
                        // The cast makes overload resolution pick the DisposableEffectScope
                        // overload below rather than this function, so there is no recursion.
                        0-> invoke(arg as DisposableEffectScope)
                        1-> invoke(arg as DisposableEffectScope)
                        else-> {
                                val voice = arg as VoiceType
                                // A label of Alto would give the event name voice_type_alto.
                                val trackText = "voice_type_" + voice.label.lowercase()
                                BaseSimplyViewModel.trackButton(viewModel, trackText, "speech_check_result_manual_change")
                                viewModel.selectVoice(voice)
                                Unit
                        }
                }
        }

        /**
         * The scope is not used here. Mode 0 maps to SpeechDisposable 0, and every other mode maps
         * to 1.
         */
        fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
                return when(mode) {
                        0-> SpeechDisposable(viewModel, 0)
                        else-> SpeechDisposable(viewModel, 1)
                }
        }
    }
