@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dalteza.ContinueClickHandler
import app.dalteza.SpeechResultLambda
import app.speech.BooleanUpdateContinuation
import app.speech.SpeechMode
import app.speech.SpeechResultContent
import androidx.compose.animation.core.animateFloatAsState
import app.theme.ColorPalette
import app.common.ComposeUtils
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The voice type found by speech (speech_result/{voiceType}, in [variant]): starts the model's
 * reveal and shows it in the first commit's parts (SpeechResultContent's VocalPart): the voice type
 * (the detected [voiceType] until the reveal), Change and Continue once revealed (unless not
 * [ctaEnabled]), which save the voice type taken (the model's handlePartSelected) and continue with
 * it, and Try again ([onRetry]). [onBack] is the Back above it.
 */
@Composable
fun VoiceTypeResult(
    model: SpeechResultViewModel,
    voiceType: VoiceType?,
    animationOff: Boolean,
    modifier: Modifier,
    variant: SpeechMode,
    ctaEnabled: Boolean,
    onContinue: (VoiceType) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    val revealed by model.voiceTypeState.collectAsState()
    val completed by model.completed.collectAsState()
    // The reveal starts once (BooleanUpdateContinuation); leaving releases its sound (SpeechResultLambda 0).
    LaunchedEffect(model, block = BooleanUpdateContinuation(model, animationOff, null) as suspend CoroutineScope.() -> Unit)
    DisposableEffect(model) { SpeechResultLambda(model, 0).invoke(this) }
    val score = animateFloatAsState(if (completed) 1f else 0f, label = "reveal")
    val display = remember { mutableStateOf(true) }
    Column(
        modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBack) {
                ComposeUtils.PlainText(
                    "Back", null, Color.Unspecified.value.toLong(), null, null, null, TextUnit.Unspecified.packedValue, null, null,
                    TextUnit.Unspecified.packedValue, 1, Int.MAX_VALUE, 1, LocalTextStyle.current, currentComposer, 0, 0, 2
                )
            }
        }
        SpeechResultContent(
            false, voiceType, revealed ?: voiceType, variant, false, completed && ctaEnabled, model, score, display, onRetry
        ) { ContinueClickHandler(model, onContinue, 0).invoke(it) }
    }
}
