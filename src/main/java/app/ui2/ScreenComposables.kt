package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.render
import app.melody.ui.ButtonContent
import app.melody.ui.ActionContent
import app.melody.ui.IconButtonContent
import app.melody.ui.LabelContent
import app.melody.ui.SliderContent
import app.melody.ui.PlaybackControlsContent
import app.melody.ui.SongControlsContent
import androidx.compose.material3.CircularProgressIndicator
import app.theme.ColorPalette
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.binder.ButtonState
import app.theme.AppColors

/** Parts of the song screen (app/screens/SongScreenComposables). */
object ScreenComposables {
    /**
     * The song's error in portrait: Exit ([onAction]) beside Dismiss ([onDismiss], which clears the error),
     * in a row. Bit 2 of [defaults]: modifier. Its restart is the first commit's ActionContent 0.
     */
    @JvmStatic
    fun actionContent(onAction: () -> Unit, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1520381645)
        restartComposer.render {
            Row(modifier.takeIf { defaults and 4 == 0 } ?: Modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                app.compose.PressedColorButton("Exit", ColorPalette.backgroundPrimaryFont, ColorPalette.lightSecondary, onAction)
                androidx.compose.material3.TextButton(onClick = onDismiss) { Text("Dismiss") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ActionContent(onAction, onDismiss, modifier ?: Modifier, changed, defaults, 0))
    }

    /**
     * A jump of [count] seconds through the song: back ([kind] 0, "-15 s") or forward (any other),
     * to [onTap]. [onHold] is not read. Bit 4 of [defaults]: modifier.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun iconButtonContent(
        kind: Int, onTap: () -> Unit, count: Int, onHold: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1937410284)
        restartComposer.render {
            Button(onClick = onTap, modifier = modifier.takeIf { defaults and 16 == 0 } ?: Modifier) {
                Text(if (kind == 0) "-$count s" else "+$count s")
            }
        }
        restartComposer.endRestartGroup()?.updateScope(IconButtonContent(kind, onTap, count, onHold, modifier, changed, defaults))
    }

    /**
     * The vocals' volume button: "Vocals [count]%", pressable while [enabled], to [onClick]. [size],
     * [radius], [onLongClick], [onHover], [onFocus] and [onBlur] are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buttonContent(
        size: Float, onClick: () -> Unit, count: Int, radius: Float, onLongClick: () -> Unit, onHover: () -> Unit,
        enabled: Boolean, onFocus: () -> Unit, onBlur: () -> Unit, composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1874025911)
        restartComposer.render { Button(onClick = onClick, enabled = enabled) { Text("Vocals $count%") } }
        restartComposer.endRestartGroup()?.updateScope(ButtonContent(
            size, onClick, count, radius, onLongClick, onHover, enabled, onFocus, onBlur, changed, defaults
        ))
    }

    /**
     * The song's position slider: the music's position ([state]'s value) within the song ([state]'s
     * range), dragged to [onChange] (the seek) and let go to [onClick] (playing on from there), its
     * thumb the first commit's LabelContent, [size] dp, in the app's colours. [radius] is not read.
     * Bit 6 of [defaults]: modifier.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    fun sliderContent(
        size: Float, state: ButtonState, style: MutableInteractionSource, radius: Float, onChange: (Float) -> Unit,
        onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-412385642)
        restartComposer.render {
            Slider(
                state.value.coerceIn(state.range), onChange, modifier.takeIf { defaults and 64 == 0 } ?: Modifier,
                onValueChangeFinished = onClick,
                colors = SliderDefaults.colors(AppColors.accent, AppColors.accent, inactiveTrackColor = AppColors.track),
                interactionSource = style, thumb = { thumbState: SliderState -> LabelContent(size, style, changed).invoke(thumbState, currentComposer, 0) },
                valueRange = state.range
            )
        }
        restartComposer.endRestartGroup()?.updateScope(SliderContent(size, state, style, radius, onChange, onClick, modifier, changed, defaults))
    }

    /**
     * The song's playback controls under its lyrics: the position slider ([sliderContent], [width] dp, over [state],
     * the music's position within the song), whose drag runs [onStop] (pausing) and seeks through [onChange] and whose
     * letting go runs [onStart] (playing on from there); [count]-second jumps back ([onBack]) and forward ([onSkip]);
     * and, while [isActive], the vocals' volume ([index] %) to [onOpen]. [selected], [onSave], [onDelete], [height]
     * and [onClose] are not read. Bit 11 of [defaults]: modifier. Restarted by app/melody/ui/PlaybackControlsContent.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun playbackControlsContent(
        state: ButtonState, selected: Boolean, index: Int, count: Int, onStart: () -> Unit, onStop: () -> Unit,
        onSkip: () -> Unit, onBack: () -> Unit, onSave: () -> Unit, onDelete: () -> Unit, onChange: Function1<Any?, Unit>,
        modifier: Modifier, width: Float, height: Float, isActive: Boolean, onOpen: () -> Unit, onClose: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1507361270)
        restartComposer.render {
            Column(modifier.takeIf { defaults and 2048 == 0 } ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                sliderContent(width, state, remember { MutableInteractionSource() }, height, { at: Float -> onStop(); onChange(at) },
                    onStart, Modifier.fillMaxWidth(), currentComposer, 0, 0)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    iconButtonContent(0, onBack, count, {}, Modifier, currentComposer, 0, 0)
                    iconButtonContent(1, onSkip, count, {}, Modifier, currentComposer, 0, 0)
                    if (isActive) buttonContent(48f, onOpen, index, 24f, {}, {}, true, {}, {}, currentComposer, 0, 0)
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(PlaybackControlsContent(
            state, selected, index, count, onStart, onStop, onSkip, onBack, onSave, onDelete, onChange, modifier, width, height,
            isActive, onOpen, onClose, changed, changed1, defaults
        ))
    }

    /**
     * The singing session's score under the melody's note: [index] of [count] moments sung on their note as a
     * percentage, and the sung pitch within the melody's notes ([song], screens.ScreenComposables.pitchBar, its tap
     * [onClick]); while [isLoading], a progress in their place. [isPlaying], [enabled], [visible], [selected],
     * [onLongClick], [onDismiss], [onConfirm], [onCancel] and [onRetry] are not read. Bit 14 of [defaults]: modifier.
     * Restarted by app/melody/ui/SongControlsContent.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun songControlsContent(
        song: ButtonState, isPlaying: Boolean, isLoading: Boolean, index: Int, count: Int, enabled: Boolean, visible: Boolean,
        selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit,
        onCancel: () -> Unit, onRetry: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1208815377)
        restartComposer.render {
            Column(modifier.takeIf { defaults and 16384 == 0 } ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                if (isLoading) CircularProgressIndicator(color = ColorPalette.lightSecondary) else {
                    val score = if (count == 0) 0 else index * 100 / count
                    Text("Score: $score% ($index of $count notes)", color = ColorPalette.backgroundPrimaryFont)
                    screens.ScreenComposables.pitchBar(song, 3f, Modifier, 12f, {}, onClick, currentComposer, 0, 0)
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(SongControlsContent(
            song, isPlaying, isLoading, index, count, enabled, visible, selected, onClick, onLongClick, onDismiss, onConfirm,
            onCancel, onRetry, modifier, changed, changed1, defaults
        ))
    }
}
