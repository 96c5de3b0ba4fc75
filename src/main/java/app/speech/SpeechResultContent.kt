/*
 * Shows either a section title for the voice part being checked or a vocal-part card weighted by
 * the current score. Skip, retry and part-change actions go to the view model first. Retry and
 * part change then also reach the caller's callbacks.
 */
package app.speech

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.SectionTitle
import app.ui.VocalPart
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel

@Composable
internal fun SpeechResultContent(
    showTitle: Boolean,
    expectedPart: VoiceType?,
    actualPart: VoiceType?,
    style: SpeechMode,
    showIndicator: Boolean,
    showFeedback: Boolean,
    viewModel: SpeechResultViewModel,
    scoreState: State<Float>,
    displayState: MutableState<Boolean>,
    onRetry: () -> Unit,
    onSelect: (VoiceType) -> Unit,
) {
    if (showTitle) {
        // With no expected part, the title falls back to ALTO.
        SectionTitle(partToCheck = expectedPart ?: VoiceType.ALTO, onSkip = { viewModel.handleSkipClick() })
    } else {
        val score = scoreState.value
        // Without the indicator the card is shown selected. With it, displayState decides, so
        // true/false gives selected and false/false gives unselected.
        val show = !showIndicator || displayState.value
        VocalPart(
            voicePart = actualPart,
            style = style,
            weight = score,
            selected = show,
            enabled = showFeedback,
            onClick = {
                viewModel.handleRetryClick()
                onRetry()
            },
            onChange = { part ->
                viewModel.handlePartSelected(part)
                onSelect(part)
            },
        )
    }
}
