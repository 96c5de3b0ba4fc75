package app.billing.flow

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import app.speech.SpeechDetectionStartAction
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel

/**
 * What a DisposableEffect of the first commit does when its composable leaves (the first commit names
 * it but doesn't hold it), chosen by [kind] on [target]. Kind 12 (SpeechDetectionCallback 0) is the
 * speech check's: a take still running is cancelled (SpeechDetectionStartAction 3) and the
 * instructions' player released. Kind 13 (the video surface's effect, `app.ui.video.PlayerViewFactory` 1)
 * releases the video's player.
 */
class DisposeHandler(val kind: Int, val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> {
                val viewModel = target as SpeechDetectionViewModel
                if (viewModel.isRecordingFlow.value) SpeechDetectionStartAction(viewModel, 3).invoke()
                viewModel.player?.release()
            }
            13 -> (target as Player).release()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
