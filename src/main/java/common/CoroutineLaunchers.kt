package common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified
import app.compose.render
import app.ui.components.PrimaryButton
import app.zalnono.ui.ActionButtonComposable
import app.zalnono.ui.RangeCanvasDraw
import app.zalnono.ui.RangeLayoutComposable
import app.zalnono.ui.RangeSectionComposable
import app.zalnono.ui.ZalnoNoBarModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** The key choice's continue button, its range and its drag handle (SessionScreens.ZalnoNoAdjustmentScreen). */
object CoroutineLaunchers {
    /**
     * A primary button showing [text], [width] wide where given and [height] high, pressable while
     * [enabled], to [onClick]; [buttonState] is the state its enabling is read from. Bit 6 of [defaults]: modifier.
     */
    @JvmStatic
    fun actionButton(
        text: String, width: Dp, height: Dp, onClick: () -> Unit, enabled: Boolean, buttonState: State<*>,
        modifier: Modifier?, composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-827015893)
        restartComposer.render {
            val base = modifier.takeIf { defaults and 64 == 0 } ?: Modifier
            PrimaryButton(text, (if (width.isSpecified) base.width(width) else base).height(height), enabled, onClick)
        }
        restartComposer.endRestartGroup()?.updateScope(ActionButtonComposable(
            text, width, height, onClick, enabled, buttonState, modifier ?: Modifier, changed, defaults
        ))
    }

    /**
     * The song's keys from [maxRange] at the top to [minRange] as bars (RangeCanvasDraw), those from
     * the chosen key [rangeIndex] down in colour. Bit 0 of [defaults]: modifier. [showGuideButton] is not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rangeSection(
        modifier: Modifier?, rangeIndex: Int, minRange: Int, maxRange: Int, showGuideButton: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1461392215)
        restartComposer.render {
            val bars = ZalnoNoBarModel(maxOf(maxRange - minRange + 1, 1))
            val rowHeight = bars.barHeight + bars.barSpacing
            Canvas((modifier.takeIf { defaults and 1 == 0 } ?: Modifier).width(48.dp).height(rowHeight * bars.barCount + bars.barHeight)) {
                RangeCanvasDraw(bars, 0, maxRange - rangeIndex, 0, true).invoke(this)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(RangeSectionComposable(
            modifier ?: Modifier, rangeIndex, minRange, maxRange, showGuideButton, changed, defaults
        ))
    }

    /**
     * A handle [buttonWidth] by [buttonHeight] dp, [buttonShift] dp to the right, dragged up and down
     * while [enabled] holds anything but false: [onDragStart], each move to [onDragChange] (upwards
     * negative), then [onDragEnd]. [onReset], [previewEnabled] and [previewVolume] are not read.
     * Bit 7 of [defaults]: modifier.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rangeLayout(
        buttonHeight: Int, buttonWidth: Int, buttonShift: Int, onDragStart: () -> Unit, onDragEnd: () -> Unit,
        onDragChange: (Float) -> Unit, onReset: () -> Unit, modifier: Modifier?, enabled: MutableState<*>,
        previewEnabled: Boolean, previewVolume: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1630915906)
        restartComposer.render {
            Box(
                (modifier.takeIf { defaults and 128 == 0 } ?: Modifier).offset(x = buttonShift.dp)
                    .size(buttonWidth.dp, buttonHeight.dp)
                    .draggable(
                        rememberDraggableState { onDragChange(it) }, Orientation.Vertical, enabled.value != false,
                        onDragStarted = { onDragStart() }, onDragStopped = { onDragEnd() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                ComposeUtils.rangeBar(
                    true, true, 2f, ColorPalette.darkSecondary.value.toLong(), ColorPalette.darkSecondary.value.toLong(),
                    ColorPalette.lightSecondary.value.toLong(), 0L, 0L, 0L, currentComposer, 0
                )
                Text("DRAG", color = ColorPalette.backgroundPrimaryFont)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(RangeLayoutComposable(
            buttonHeight, buttonWidth, buttonShift, onDragStart, onDragEnd, onDragChange, onReset, modifier ?: Modifier,
            enabled, previewEnabled, previewVolume, changed, changed1, defaults
        ))
    }
}
