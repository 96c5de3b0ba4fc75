/*
 * Waits half a second, then shows hint 3 when retrying, else hint 1.
 */
package app.speech

import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import kotlinx.coroutines.delay

internal suspend fun SpeechDetectionViewModel.runDelayedHint() {
    delay(500)
    showHint(if (retrying) 3 else 1)
}
