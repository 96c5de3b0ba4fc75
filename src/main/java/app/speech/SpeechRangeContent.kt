/*
 * Builds a composable lambda for the vocal range result screen: a person image anchored to the
 * bottom, with a centered column on top holding a title, the voice type label, an optional CHANGE
 * button and a details area. The voice type label and the details crossfade when voiceType or
 * isPlaying change. The CHANGE button's opacity and enabled state both follow progressState. All
 * clicks go to the view model, which receives changeHandler, or route and onBackClick.
 */
package app.speech

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.basisGroteskFontFamily
import app.theme.ColorPalette
import app.theme.background
import app.theme.textPrimary
import app.ui.common.CloseIconButton
import app.ui.common.LabeledActionButton
import app.ui.common.scaledSp
import app.dalteza.VoiceTypeLabel
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlin.jvm.internal.Ref

/**
 * Content of the vocal range result: background image, title, the detected voice type,
 * an optional "CHANGE" button and the range details; standalone mode adds a close button.
 */
fun SpeechRangeContent(
    modifier: Modifier,
    mode: SpeechMode,
    voiceType: VoiceType,
    showChangeButton: Boolean,
    progressState: State<Float>,
    listState: State<*>,
    viewModel: SpeechResultViewModel,
    changeHandler: MutableState<Boolean>,
    isPlaying: Boolean,
    content: VoiceType,
    isCompact: Boolean,
    isLandscape: Boolean,
    index: Int,
    onClick: () -> Unit,
    onSelect: (VoiceType) -> Unit,
    route: Ref.ObjectRef<*>,
    onBackClick: () -> Unit
): @Composable () -> Unit = {
    Box(modifier = modifier.fillMaxSize().background(ColorPalette.background)) {
        // The image is drawn first in the Box, so the column and close button paint over it; it
        // takes 60% of the Box height and sits at the bottom center.
        Image(
            painter = painterResource(R.drawable.voice_range_person),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(0.6f).align(Alignment.BottomCenter)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding on a Spacer with no size of its own leaves an 80dp gap above the title.
            Spacer(modifier = Modifier.padding(top = 80.dp))
            Text(
                text = "Your vocal range",
                color = ColorPalette.textPrimary,
                fontSize = scaledSp(20),
                fontFamily = basisGroteskFontFamily
            )
            // When voiceType changes, the old label fades into the new one over 3000 ms; listState
            // is passed to the label unchanged.
            Crossfade(targetState = voiceType, animationSpec = tween(3000), label = "") { type ->
                VoiceTypeLabel(type, listState)
            }

            if (showChangeButton) {
                // Alpha and enabled both read progressState.value: at 0f the button is fully
                // transparent and ignores clicks, and any value above 0f makes it clickable while
                // its opacity rises with the value, e.g. 0.5f gives half opacity.
                LabeledActionButton(
                    modifier = Modifier
                        .graphicsLayer { alpha = progressState.value }
                        .padding(top = 16.dp),
                    label = "CHANGE",
                    enabled = progressState.value > 0f,
                    fontWeight = FontWeight.Bold,
                    onClick = { viewModel.onChangeVoiceTypeClick(changeHandler) }
                )
            }
            // Weight 1f gives the details area all the column height left after the spacer, title,
            // label and button.
            Box(modifier = Modifier.weight(1f)) {
                // The details are swapped with a 1000 ms crossfade whenever isPlaying flips; every
                // other argument goes to DalteZaDetails as given.
                Crossfade(targetState = isPlaying, animationSpec = tween(1000), label = "") { playing ->
                    DalteZaDetails(
                        playing,
                        voiceType,
                        content,
                        mode,
                        isCompact,
                        isLandscape,
                        index,
                        viewModel,
                        progressState,
                        changeHandler,
                        onClick,
                        onSelect
                    )
                }
            }
        }

        // The close button appears only in STANDALONE mode, as a 20dp square pinned to the top end
        // corner above the column.
        if (mode == SpeechMode.STANDALONE) {
            CloseIconButton(
                onClick = { viewModel.onCloseClick(route, onBackClick) },
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
