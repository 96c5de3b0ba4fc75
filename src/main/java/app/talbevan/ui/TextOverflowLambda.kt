/*
 * Repeats one of two ComposeUtils text calls with the full set of captured text attributes when
 * its scope recomposes. variant selects the call and also fixes the type that text must have,
 * because text is cast before it is passed on. The two changed masks are treated differently: only
 * changed gets bit 0 added, while changed1 goes through updateChangedFlags as it is.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.common.ComposeUtils
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.font.FontWeight as e0_2
import androidx.compose.ui.text.font.FontFamily as s_2

/**
 * Recomposition callback; [variant] 0 draws [text] as an [AnnotatedString],
 * any other value as a plain [String].
 */
class TextOverflowLambda(
    val text: CharSequence,
    val modifier: Modifier,
    val color: Long,
    val style: FontStyle?,
    val weight: e0_2?,
    val family: s_2?,
    val letterSpacing: Long,
    val decoration: TextDecoration?,
    val align: TextAlign?,
    val lineHeight: Long,
    val overflow: Int,
    val maxLines: Int,
    val softWrap: Int,
    val textStyle: TextStyle,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Variant 0 requires text to be an AnnotatedString, and any other variant requires a
        // String. A mismatch, such as a StringBuilder, is not caught at construction and throws
        // ClassCastException only when invoke runs.
        when (variant) {
            0 -> ComposeUtils.AnnotatedText(
                text as AnnotatedString, modifier, color, style, weight, family,
                letterSpacing, decoration, align, lineHeight,
                overflow, maxLines, softWrap, textStyle,
                p1, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
            )
            else -> ComposeUtils.PlainText(
                text as String, modifier, color, style, weight, family,
                letterSpacing, decoration, align, lineHeight,
                overflow, maxLines, softWrap, textStyle,
                p1, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
            )
        }
    }
}
