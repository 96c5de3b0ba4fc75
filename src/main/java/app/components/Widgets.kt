@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.compose.render
import app.theme.ColorPalette

/** The range result's labels that the first commit calls (app/dalteza/LabelComposable), in the decompiled calling convention. */
object Widgets {
    /** [size] sp, packed as Compose packs a text unit (the voice type label). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun scaledSize(size: Int, composer: Composer): Long = size.sp.packedValue

    /** [title] and, after it, [value] in [color] (a note of the measured range). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LabeledValue(title: String, value: String, color: Color, composer: Composer, changed: Int) = composer.render {
        Text(
            buildAnnotatedString {
                append("$title: ")
                withStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold)) { append(value) }
            },
            color = ColorPalette.backgroundPrimaryFont
        )
    }

    /** [text] small, in the caption colour; nothing for none. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CaptionText(text: String?, modifier: Modifier?, composer: Composer, changed: Int) = composer.render {
        if (text != null) Text(text, modifier ?: Modifier, color = ColorPalette.backgroundSecondaryFont, style = MaterialTheme.typography.bodySmall)
    }
}
