@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.render
import app.talbevan.ui.TextOverflowLambda

/** Texts in the first commit's calling convention (colours and text units packed as Compose packs them). */
object ComposeUtils {
    /** [TextOverflow]'s values in the order of their packed ints (1 Clip, 2 Ellipsis, 3 Visible). */
    private fun overflowOf(overflow: Int) = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /**
     * Material's text of [text] with each of its parameters (a voice screen's label). Bit 1 of
     * [defaults] marks the modifier as defaulted; [softWrap] 0 is false. TextOverflowLambda (any
     * variant but 0) restarts it.
     */
    @JvmStatic
    fun PlainText(
        text: String, modifier: Modifier?, color: Long, style: FontStyle?, weight: FontWeight?, family: FontFamily?,
        letterSpacing: Long, decoration: TextDecoration?, align: TextAlign?, lineHeight: Long,
        overflow: Int, maxLines: Int, softWrap: Int, textStyle: TextStyle,
        composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val restartComposer = composer!!.startRestartGroup(1872532045)
        val textModifier = modifier.takeIf { defaults and 2 == 0 } ?: Modifier
        restartComposer.render {
            Text(
                text, textModifier, Color(color.toULong()), TextUnit.Unspecified, style, weight, family, TextUnit(letterSpacing),
                decoration, align, TextUnit(lineHeight), overflowOf(overflow), softWrap != 0, maxLines, style = textStyle
            )
        }
        restartComposer.endRestartGroup()?.updateScope(
            TextOverflowLambda(
                text, textModifier, color, style, weight, family, letterSpacing, decoration, align, lineHeight,
                overflow, maxLines, softWrap, textStyle, changed, changed1, defaults, 1
            )
        )
    }

    /** [PlainText] of an [AnnotatedString]; TextOverflowLambda 0 restarts it. */
    @JvmStatic
    fun AnnotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, style: FontStyle?, weight: FontWeight?, family: FontFamily?,
        letterSpacing: Long, decoration: TextDecoration?, align: TextAlign?, lineHeight: Long,
        overflow: Int, maxLines: Int, softWrap: Int, textStyle: TextStyle,
        composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val restartComposer = composer!!.startRestartGroup(1872532046)
        val textModifier = modifier.takeIf { defaults and 2 == 0 } ?: Modifier
        restartComposer.render {
            Text(
                text, textModifier, Color(color.toULong()), TextUnit.Unspecified, style, weight, family, TextUnit(letterSpacing),
                decoration, align, TextUnit(lineHeight), overflowOf(overflow), softWrap != 0, maxLines, style = textStyle
            )
        }
        restartComposer.endRestartGroup()?.updateScope(
            TextOverflowLambda(
                text, textModifier, color, style, weight, family, letterSpacing, decoration, align, lineHeight,
                overflow, maxLines, softWrap, textStyle, changed, changed1, defaults, 0
            )
        )
    }
}
