package app.dalteza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import audio.pitch.VoiceType

/**
 * The voice type of the range result (app/speech/SpeechRangeContent), large, scaled by [scaleState] (a Number, 1 at
 * rest): the first commit's LabelComposable label.
 */
@Composable
fun VoiceTypeLabel(voiceType: VoiceType, scaleState: State<*>) {
    LabelComposable(scaleState, 0).invoke(voiceType, currentComposer, 0)
}
