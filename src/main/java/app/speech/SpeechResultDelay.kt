package app.speech

import app.callbacks.ViewModelCallback
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlinx.coroutines.delay

// After a pause, shows the message for the detected voice range and publishes the range
suspend fun speechResultDelay(model: SpeechResultViewModel) {
    delay(2000)
    // Ordinals 0–4 map to their range messages. Any other ordinal falls back to the alto message.
    val message = when (model.mode.ordinal) {
        0 -> "range_seems_bass"
        1 -> "range_seems_baritone"
        2 -> "range_seems_tenor"
        3 -> "range_seems_mezzo"
        4 -> "range_seems_soprano"
        else -> "range_seems_alto"
    }
    model.showHint(message, ViewModelCallback(25, model))
    model.modeFlow.value = model.mode
}
