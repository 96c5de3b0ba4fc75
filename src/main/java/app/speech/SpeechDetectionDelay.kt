package app.speech

import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlinx.coroutines.delay

// Marks the result screen ready after a one-second pause
suspend fun speechDetectionDelay(model: SpeechResultViewModel) {
    // If the coroutine is cancelled during the delay, readyFlow is never set.
    delay(1000)
    model.readyFlow.value = true
}
