package common

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.compose.render
import app.theme.ColorPalette
import app.zalnono.ui.ZalnoNoComposable
import app.zalnono.ui.RangeBarComposable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.melnora.simplysingdroid.model.song.ZalnoNo

/** Parts of the key choice's editor (rangeselection.RangeSelectionComposables.ZalnoNoEditor). */
object ComposeUtils {
    /**
     * The key [transposition] within the song's range [zalnoNo] ("+1 (-1 to 1)"), drawn at [alpha];
     * [transpositionState] is the state it is read from. Bits 2 and 4 of [defaults]: alpha (1) and modifier.
     */
    @JvmStatic
    fun zalnoNoView(
        zalnoNo: ZalnoNo?, transposition: Int, transpositionState: State<*>, alpha: Float, modifier: Modifier?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1404711850)
        restartComposer.render {
            val range = zalnoNo?.let { " (${it.lowestTransposition} to ${it.highestTransposition})" } ?: ""
            Text(
                "${if (transposition > 0) "+" else ""}$transposition$range",
                (modifier.takeIf { defaults and 16 == 0 } ?: Modifier).alpha(if (defaults and 8 == 0) alpha else 1f),
                style = MaterialTheme.typography.headlineMedium,
                color = ColorPalette.highlight
            )
        }
        restartComposer.endRestartGroup()?.updateScope(ZalnoNoComposable(
            zalnoNo, transposition, transpositionState, alpha, modifier ?: Modifier, changed, defaults
        ))
    }

    /**
     * A rounded bar filling its place: [color1] where [filled] (else [color2]), outlined in [color3]
     * [strokeWidth] pixels wide where [outlined]. [color4] to [color6] are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rangeBar(
        filled: Boolean, outlined: Boolean, strokeWidth: Float, color1: Long, color2: Long, color3: Long, color4: Long,
        color5: Long, color6: Long, composer: Composer, changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(1210342787)
        restartComposer.render {
            Canvas(Modifier.fillMaxSize()) {
                val corner = CornerRadius(size.height / 4)
                drawRoundRect(Color((if (filled) color1 else color2).toULong()), cornerRadius = corner)
                if (outlined) drawRoundRect(Color(color3.toULong()), cornerRadius = corner, style = Stroke(strokeWidth))
            }
        }
        restartComposer.endRestartGroup()?.updateScope(RangeBarComposable(
            filled, outlined, strokeWidth, color1, color2, color3, color4, color5, color6, changed
        ))
    }

    /** A button label's font size: [size] sp. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textSize(size: Int, composer: Composer): TextUnit = size.sp

    /**
     * [text] in [style], dimmed with its button, on one line at most ([maxLines]) (ButtonContent's labels); the other
     * arguments are left to [style] and not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun styledText(
        text: String, modifier: Modifier?, color: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, minLines: Int, maxLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.render {
        // The label dims with its button: the alpha of the content colour the button gives it.
        Text(text, modifier ?: Modifier, style = style.copy(color = style.color.copy(alpha = LocalContentColor.current.alpha)), maxLines = maxLines)
    }

    /** [text] in [style], in material3's Text's order of arguments (ButtonContent 0); the others are left to [style]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun materialText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int,
        defaults: Int
    ) = composer.render { Text(text, modifier ?: Modifier, style = style) }
}
