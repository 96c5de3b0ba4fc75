/*
 * Draws the speech-detection screen from state its caller owns. While isListening is true, only a
 * listening overlay is shown, and its stop action clears the flag. Otherwise a padded column shows
 * a close button, the status message, an optional row of matched words and the reference label. At
 * the bottom of the column sits either a result animation or fading record controls. A continue
 * button fades in over the bottom of the column when results are shown. Clicks go to the view
 * model, and isListening is shared with the record controls.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.speech

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.background
import app.theme.text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.lyrics.WordsLine
import app.overlay.ListeningOverlay
import app.theme.basisGroteskFontFamily
import app.theme.ColorPalette
import app.ui.StatusMessageText
import app.ui.textSize
import app.widgets.CloseButton
import audio.pitch.VoiceType
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel

/**
 * Every input is a Compose State, so reading its value here makes this function recompose whenever
 * that value changes.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun SpeechDetectionContent(
    modifier: Modifier,
    isListening: MutableState<Boolean>,
    viewModel: SpeechDetectionViewModel,
    onClose: () -> Unit,
    message: State<StatusMessage>,
    matches: State<List<*>?>,
    matchesState: androidx.compose.foundation.lazy.LazyListState,
    selectedMatch: State<Int>,
    matchColor: State<Color>,
    voiceType: State<VoiceType?>,
    animationProgress: LottieAnimationState,
    composition: LottieCompositionResult,
    showHint: State<Boolean>,
    permissionState: com.google.accompanist.permissions.PermissionState,
    hintState: State<*>,
    showResultsContent: State<Boolean>,
    continueClicked: State<*>,
    onContinueClick: () -> Unit,
) {
    // Listening replaces the whole screen. Writing false from onStop recomposes this function back
    // to the column layout.
    if (isListening.value) {
        ListeningOverlay(
            modifier = modifier.fillMaxSize(),
            onStop = { isListening.value = false },
        )
    } else {
        Box {
            Column(
                modifier = modifier
                    .background(ColorPalette.background)
                    .fillMaxSize()
                    .padding(16.dp),
            ) {
                Row(Modifier.fillMaxWidth()) {
                    CloseButton(
                        onClick = { viewModel.onCloseClick(onClose) },
                        modifier = Modifier.size(50.dp),
                    )
                    // The weighted spacer takes the remaining width, which keeps the close button
                    // at the start of the row.
                    Spacer(Modifier.weight(1f))
                }
                Spacer(Modifier.size(16.dp))
                StatusMessageText(message.value.text, message.value.highlighted, Modifier.fillMaxWidth())
                Spacer(Modifier.size(12.dp))
                // Copying matches into a local lets the null check smart-cast it, which a State
                // property read cannot do.
                val matchList = matches.value
                if (matchList != null) {
                    // The matches are drawn with animation off. Clicking a word hands it to the
                    // view model's onMatchClick.
                    WordsLine(
                        0,
                        matchList,
                        selectedMatch.value,
                        0f,
                        emptyList<Any>(),
                        animated = false,
                        color = matchColor.value,
                        highlightColor = ColorPalette.highlight,
                        listState = matchesState,
                        onWordClick = { viewModel.onMatchClick(it) },
                        spacing = 16.dp,
                    )
                }
                Spacer(Modifier.size(20.dp))
                // The label spans 70% of the column width and is centred horizontally.
                Text(
                    text = viewModel.reference.labelText,
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        color = ColorPalette.text,
                        fontSize = textSize(16),
                        fontFamily = basisGroteskFontFamily,
                    ),
                )
                // This spacer absorbs all leftover height, which pushes the animation or the
                // record controls to the bottom of the column.
                Spacer(Modifier.weight(1f))
                if (voiceType.value != null) {
                    // A detected voice type shows the result animation instead of the recording controls.
                    Box(Modifier.fillMaxSize()) {
                        // Progress is passed as a lambda, so each frame reads animationProgress at
                        // draw time instead of recomposing this function.
                        LottieAnimation(
                            composition = composition.value,
                            progress = { animationProgress.progress },
                            modifier = Modifier
                                .size(200.dp)
                                .align(Alignment.Center)
                                .padding(bottom = 24.dp),
                        )
                    }
                } else {
                    // The record controls exist only while no voice type is set, and they fade in
                    // and out with showHint.
                    AnimatedVisibility(
                        visible = showHint.value,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // The controls get the same isListening state that switches this screen to
                        // the overlay.
                        RecordControls(permissionState, isListening, hintState, viewModel)
                    }
                }
            }
            // This sits in the outer Box rather than the column, so the continue button is drawn
            // over the column's content at the bottom centre.
            AnimatedVisibility(
                visible = showResultsContent.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                ContinueButton(continueClicked, viewModel, onContinueClick)
            }
        }
    }
}
