package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.render
import app.util.ss

/** Text helpers of the developer options' labels (`app.cheats.TextLabelLambda`, `TestsSectionItemContent`). */
object ComposeUtils {
    /** The text size asked for by number, in sp (as `app.ui.scaledFontSize`), for callers holding a composer. */
    @JvmStatic
    fun scaledFontSize(size: Int, composer: Composer): TextUnit = size.ss

    /**
     * [text] in [style], at most [maxLines] lines (cut with an ellipsis); the other values are
     * the caller's defaults (bits of [defaults]) and the style's own are used.
     */
    @JvmStatic
    fun StyledText(
        text: String, modifier: Modifier?, color: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, minLines: Int,
        maxLines: Int, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1707341524)
        restartComposer.render {
            Text(text, modifier ?: Modifier, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = style)
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            StyledText(
                text, modifier, color, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, minLines, maxLines, style, c, changed or 1, changed1, defaults,
            )
        }
    }
}
