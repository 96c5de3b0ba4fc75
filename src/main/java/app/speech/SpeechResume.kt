package app.speech

import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel

/**
 * The speech check's return to the screen before its take (SpeechLifecycleHandler 0, on resume): the
 * instructions paused with the screen play on from where they stopped.
 */
fun resumeTalbeVan(viewModel: SpeechDetectionViewModel) {
    viewModel.player?.play()
}
