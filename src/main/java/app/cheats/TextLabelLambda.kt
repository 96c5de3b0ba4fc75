/*
 * Composable text lambda that draws an optional name, with null shown as an empty string, in one
 * of four styles chosen by variant. Variant 0 is a plain Text with default styling. Variant 1 is a
 * centered Text in the palette color at a scaled size of 12 with the primary weight. Variants 2
 * and up go through ComposeUtils.StyledText with a centered style in the secondary weight and
 * grotesk font family, sized 14 for variant 2 and 12 otherwise.
 */
package app.cheats

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.compose.ComposeUtils
import app.ui.nav.FontWeightRef
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import app.compose.render

class TextLabelLambda(
    val name: String?,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Nothing to redraw when the caller is skipping this group
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> p1.render { Text(
                name.orEmpty())
            }
            // Arguments are positional, so the nulls and TextUnit.Unspecified fill Text's unused
            // slots until textAlign is reached.
            1 -> p1.render { Text(
                name ?: "",
                Modifier,
                ColorPalette.textColor,
                ComposeUtils.scaledFontSize(12, p1),
                null,
                FontWeightRef.primaryWeight,
                null, TextUnit.Unspecified, null,
                TextAlign.Center,
                )
            }
            // Apart from the font size, the two StyledText calls differ only in the single integer
            // after the run of defaults: 1 here and 2 for the other variants. What that integer
            // controls is decided inside StyledText.
            2 -> ComposeUtils.StyledText(
                name ?: "",
                null, 0L, null, null, null, 0L, null, null, 0L, 0, 0,
                1,
                TextStyle(
                    color = ColorPalette.textColor,
                    fontSize = ComposeUtils.scaledFontSize(14, p1),
                    fontWeight = FontWeightRef.secondaryWeight,
                    fontFamily = AppTypography.basisGroteskFontFamily,
                    textAlign = TextAlign.Center
                ),
                p1, 0, 384, 4094
            )
            else -> ComposeUtils.StyledText(
                name ?: "",
                null, 0L, null, null, null, 0L, null, null, 0L, 0, 0,
                2,
                TextStyle(
                    color = ColorPalette.textColor,
                    fontSize = ComposeUtils.scaledFontSize(12, p1),
                    fontWeight = FontWeightRef.secondaryWeight,
                    fontFamily = AppTypography.basisGroteskFontFamily,
                    textAlign = TextAlign.Center
                ),
                p1, 0, 384, 4094
            )
        }
    }
}
