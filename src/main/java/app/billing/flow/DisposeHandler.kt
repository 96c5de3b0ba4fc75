package app.billing.flow

import androidx.compose.runtime.DisposableEffectResult
import app.speech.SpeechDetectionStartAction
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel

/**
 * What a screen's DisposableEffect does when the screen leaves the composition, chosen by [kind]
 * on [target]. Kind 12 (SpeechDetectionCallback 0) is the speech check's: a take still running is
 * cancelled (SpeechDetectionStartAction 3) and the instructions' player released. The first
 * commit's other kinds (13, a video's player in app/ui/video/PlayerViewFactory.kt) wait with their
 * screens in pending/.
 */
class DisposeHandler(val kind: Int, val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> {
                val viewModel = target as SpeechDetectionViewModel
                if (viewModel.isRecordingFlow.value) SpeechDetectionStartAction(viewModel, 3).invoke()
                viewModel.player?.release()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
