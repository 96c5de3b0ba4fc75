/*
 * Draws the vocal range result screen as a Compose content block: a full-size background box with
 * an illustration at the bottom, a centred column with a title, a cross-faded range label and the
 * result picker, and a close button in the top-end corner in one mode. Every input is captured in
 * the constructor and read again each time the Composer invokes the block. The value and continue
 * actions are wrapped together with the view model before they reach the picker. The close action
 * goes through ViewActionRunner with the shared result reference.
 */
package app.dalteza

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import app.theme.ColorPalette
import app.theme.AppTypography
import app.speech.SpeechMode
import audio.pitch.VoiceType
import app.ui.actions3.ViewActionRunner
import app.screens.DalteZaResultPicker
import app.screens.scaledSp
import app.widgets.CloseButton

class DalteZaResultContent(
    private val modifier: Modifier,
    private val mode: SpeechMode,
    private val lowestNote: VoiceType,
    private val labelState: State<*>,
    private val highestNote: VoiceType,
    private val isEnabled: Boolean,
    private val changed: Int,
    private val progressState: State<Float>,
    private val viewModel: SpeechResultViewModel,
    private val onValueSelected: Function1<*, *>,
    private val onContinue: Function0<*>,
    private val resultRef: Ref.ObjectRef<*>,
    private val callback: Function0<*>
) : Function2<Composer?, Int, Unit> {
    /**
     * Rebuilds the whole layout from the captured fields and the current progress value each time
     * the Composer calls it.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ColorPalette.Background)
        ) {
            // The image is the first child of the Box, so it is drawn first and the column is
            // drawn over it. It spans 60% of the box width and sits at the bottom centre.
            Image(
                painter = painterResource(id = R.drawable.voice_range_person),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.6f).align(Alignment.BottomCenter)
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.padding(top = 80.dp))
                Text(
                    text = "Your vocal range",
                    color = ColorPalette.TitleText,
                    fontSize = scaledSp(20),
                    fontFamily = AppTypography.MainFontFamily
                )
                // A change to lowestNote fades the label over 3000 ms. The label itself is drawn
                // by RangeLabelContent from labelState.
                Crossfade(
                    targetState = lowestNote,
                    animationSpec = tween(3000),
                    label = "",
                    content = RangeLabelContent(labelState, 0)
                )
                // weight(1f) gives the picker all the column height left after the spacer, the
                // title and the label.
                Box(modifier = Modifier.weight(1f)) {
                    // Reading progressState here ties recomposition to progress changes. In the
                    // flag expression below, bits 13–15 of changed move down to bits 4–6 and bits
                    // 10–12 stay where they are. For changed = 0x2400, (0x2400 shr 9) and 0x70 =
                    // 0x10 and 0x2400 and 0x1c00 = 0x400, which gives 0x410.
                    val progress = progressState.value
                    // Forwards the relevant bits of the caller's change flags to the picker
                    DalteZaResultPicker(
                        highestNote, mode, progress, isEnabled,
                        ResultValueCallback(viewModel, onValueSelected, 0),
                        ResultActionCallback(viewModel, onContinue, 0),
                        composer, changed shr 9 and 0x70 or (changed and 0x1c00), 0
                    )
                }
            }
            // Only STANDALONE mode shows the close button. Its click runs through ViewActionRunner
            // with the view model, the result reference, the "vocal_range_result" tag and the
            // callback.
            if (mode == SpeechMode.STANDALONE) {
                val edgePadding = 16.dp
                CloseButton(
                    onClick = ViewActionRunner(viewModel, resultRef, "vocal_range_result", callback, 8),
                    modifier = Modifier
                        .padding(top = edgePadding, end = edgePadding)
                        .size(20.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
    }
}
