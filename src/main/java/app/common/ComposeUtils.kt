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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import app.talbevan.ui.ItemListLambda
import app.talbevan.ui.SwitchableSizedLambda
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.sp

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

    /**
     * Material's text with all of its parameters in their order (a voice label: LabelComposable's voice type,
     * LabelTextLambda2's label and caption); bit n of [defaults] leaves parameter n to its default. Colours are
     * Compose's, text units packed as Compose packs them, [overflow] packed as in [PlainText].
     */
    @JvmStatic
    fun MaterialText(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.render {
        fun given(parameter: Int) = defaults and (1 shl parameter) == 0
        Text(
            text,
            modifier = modifier.takeIf { given(1) } ?: Modifier,
            color = if (given(2)) color else Color.Unspecified,
            fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = fontStyle.takeIf { given(4) },
            fontWeight = fontWeight.takeIf { given(5) },
            fontFamily = fontFamily.takeIf { given(6) },
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = textDecoration.takeIf { given(8) },
            textAlign = textAlign.takeIf { given(9) },
            lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            onTextLayout = onTextLayout.takeIf { given(15) },
            style = style.takeIf { given(16) } ?: LocalTextStyle.current,
        )
    }

    /**
     * [base] with [textMotion], in the argument order of TextStyle's copy as the first commit calls it (LabelComposable:
     * the voice type label, which scales, animates its glyphs); the other arguments are those [mask] leaves to [base].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copyTextStyle(
        flags: Int, mask: Int, color: Long, fontSize: Long, letterSpacing: Long, background: Long, fontWeight: FontWeight?,
        base: TextStyle, fontStyle: FontStyle?, fontFamily: FontFamily?, textAlign: TextAlign?, textDecoration: TextDecoration?,
        textMotion: TextMotion
    ): TextStyle = base.copy(textMotion = textMotion)

    /** [size] sp, packed as Compose packs a text unit (LabelTextLambda2's caption). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textSize(size: Int, composer: Composer): Long = size.sp.packedValue

    /**
     * [title] (none when blank) over [items] one a line (each its text), in [style], at most [maxLines] lines each, the
     * one at [marked] bold (-1 for none), scrolling (the speech celebration's singers); ItemListLambda restarts it.
     */
    @JvmStatic
    fun ItemList(
        modifier: Modifier, title: String, items: List<Any>, marked: Int, style: TextStyle, maxLines: Int, composer: Composer,
        changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1872532047)
        restartComposer.render {
            Column(modifier.verticalScroll(rememberScrollState())) {
                if (title.isNotBlank()) Text(title, style = style, fontWeight = FontWeight.Bold)
                items.forEachIndexed { index, item ->
                    Text(
                        item.toString(), Modifier.padding(vertical = 4.dp), maxLines = maxLines,
                        fontWeight = FontWeight.Bold.takeIf { index == marked }, style = style
                    )
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ItemListLambda(modifier, title, items, marked, style, maxLines, changed, defaults))
    }

    /** A gap [size] dp wide in a row (between the shout marks of the high chest step); SwitchableSizedLambda 1 restarts it. */
    @JvmStatic
    fun _switchableSized(size: Float, changed: Int, defaults: Int, composer: Composer, modifier: Modifier) {
        val restartComposer = composer.startRestartGroup(1872532048)
        restartComposer.render { Spacer(modifier.width(size.dp)) }
        restartComposer.endRestartGroup()?.updateScope(SwitchableSizedLambda(size, modifier, changed, defaults))
    }
}
