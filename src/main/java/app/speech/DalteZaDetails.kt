package app.speech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.common.PitchComponents
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dalteza.SpeechResultLambda
import app.theme.ColorPalette
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.dalteza.LabelComposable
import app.dalteza.VoiceRangeCanvasContent
import app.talbevan.ui.LabelTextLambda2
import app.theme.highestPart
import app.theme.lowestPart
import audio.pitch.Note

/**
 * The lower part of the range result (SpeechRangeContent): with [picking] (after CHANGE) the voice
 * types to choose from, [selected] marked, a pick saved by the model (SpeechResultLambda 2);
 * otherwise the measured range (unless [isCompact], the current voice type the test starts from),
 * Continue with [voiceType] once revealed ([progressState] above 0) through [onSelect], and, with
 * the range, Try again ([onClick]). [mode], [isLandscape], [index] and [changeHandler] are the
 * caller's, for a layout that does not use them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DalteZaDetails(
    picking: Boolean,
    voiceType: VoiceType,
    selected: VoiceType,
    mode: SpeechMode,
    isCompact: Boolean,
    isLandscape: Boolean,
    index: Int,
    viewModel: SpeechResultViewModel,
    progressState: State<Float>,
    changeHandler: MutableState<Boolean>,
    onClick: () -> Unit,
    onSelect: (VoiceType) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (picking) {
            VoiceType.values().forEach { type ->
                PitchComponents.CoroutineLaunchers(
                    type, mode, 18f, type != selected, { SpeechResultLambda(viewModel, 2).invoke(it) },
                    { viewModel.showRangeEditor.value = false }, currentComposer, 0, 0
                )
            }
        } else {
            if (!isCompact) {
                val range = viewModel.accountManager.singerRange
                // The measured notes (LabelComposable 1 and 2, LabelTextLambda2's caption) and their marks on the scale.
                val lowest = remember { mutableStateOf<String?>(null) }.apply { value = range.lowestChest.name() }
                val highest = remember { mutableStateOf<String?>(null) }.apply { value = range.highestChest.name() }
                AnimatedVisibility(true, content = LabelComposable(lowest, 1) as @Composable AnimatedVisibilityScope.() -> Unit)
                AnimatedVisibility(true, content = LabelComposable(highest, 2) as @Composable AnimatedVisibilityScope.() -> Unit)
                range.highestHead?.let { LabelTextLambda2("Highest head: ${it.name()}", 0, 1).invoke(currentComposer, 0) }
                Canvas(Modifier.fillMaxWidth().height(72.dp)) {
                    fun mark(note: Note, color: Color) = VoiceRangeCanvasContent(
                        color.value.toLong(), note.name(), (note.semitone - 24) / 48f, ColorPalette.backgroundPrimaryFont.value.toLong(),
                        ColorPalette.neutralGrey.value.toLong()
                    ).invoke(this)
                    mark(range.lowestChest, ColorPalette.lowestPart)
                    mark(range.highestChest, ColorPalette.highestPart)
                }
            }
            Button(onClick = { onSelect(voiceType) }, enabled = progressState.value > 0f, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
            if (!isCompact) OutlinedButton(onClick = onClick, Modifier.fillMaxWidth()) { Text("Try again") }
        }
    }
}
