package screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.compose.render
import app.melody.ui.OffsetLambda
import app.melody.ui.PitchBarLambda
import app.theme.ColorPalette
import state.ButtonState

/** The song screen's pitch meters (app/screens/SongScreenComposables). */
object ScreenComposables {
    /**
     * The sung pitch ([state]'s value, 0 while none is heard) within the melody's lowest and highest
     * notes ([state]'s range): a bar [height] dp high with a line [strokeWidth] dp wide where it
     * stands. [onChange] and [onClick] are not read. Bit 2 of [default]: modifier.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun pitchBar(
        state: ButtonState, strokeWidth: Float, modifier: Modifier, height: Float, onChange: (Float?) -> Unit,
        onClick: () -> Unit, composer: Composer?, changed: Int, default: Int
    ) {
        val restartComposer = composer!!.startRestartGroup(-1164232017)
        restartComposer.render {
            Canvas((modifier.takeIf { default and 4 == 0 } ?: Modifier).fillMaxWidth().height(height.dp).background(ColorPalette.darkSecondary)) {
                if (state.value > 0f) {
                    val x = state.fraction * size.width
                    drawLine(ColorPalette.highlight, Offset(x, 0f), Offset(x, size.height), strokeWidth.dp.toPx())
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(PitchBarLambda(state, strokeWidth, modifier, height, onChange, onClick, changed, default))
    }

    /**
     * How far the sung note is off the melody's: [offsetX] semitones (below 0 flat, above sharp) on a
     * bar that spans [offsetY] semitones either side of its centre mark, within half a semitone of it in the
     * accent, off it in red.
     */
    @JvmStatic
    fun offsetBar(offsetX: Float, offsetY: Float, composer: Composer?, changed: Int) {
        val restartComposer = composer!!.startRestartGroup(1433710580)
        restartComposer.render {
            Canvas(Modifier.fillMaxWidth().height(12.dp).background(ColorPalette.darkSecondary)) {
                val centre = size.width / 2
                drawLine(ColorPalette.backgroundSecondaryFont, Offset(centre, 0f), Offset(centre, size.height), 1.dp.toPx())
                val x = centre + (offsetX / offsetY).coerceIn(-1f, 1f) * centre
                drawCircle(if (offsetX in -0.5f..0.5f) ColorPalette.highlight else ColorPalette.redSecondary, size.height / 2, Offset(x, size.height / 2))
            }
        }
        restartComposer.endRestartGroup()?.updateScope(OffsetLambda(offsetX, offsetY, changed))
    }
}
