/*
 * Renders one of three cards inside a column, chosen by mode. It reads two untyped MutableState
 * values, and the type each one must hold depends on that mode. Mode 0 treats both states as
 * Booleans that switch the quote color. The other modes treat the first state as a number that
 * drives text progress and the second as text that decides the label color. Because .value is read
 * during composition, a change to either state recomposes this content.
 */
package app.dalteza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.basisGroteskFontFamily
import app.theme.ColorPalette
import app.ui.common.ComposeUtils
import app.ui.common.ProgressText
import app.ui.common.letterSpacingSp
import app.ui.common.textSizeSp
import app.theme.cardBackground
import app.theme.textAccent
import app.theme.textPrimary

/**
 * Content of the vocal range pitch screen, selected by [mode]:
 * * 0. quote card with its attribution
 * * 1. "Hummmmmm" progress label
 * * other. "Woooo-hoo" progress label
 */

class DalteZaContent(
    private val modifier: Modifier,
    private val primaryState: MutableState<*>,
    private val secondaryState: MutableState<*>,
    private val mode: Int
)
{

    /**
     * It takes the column's scope so that align(Alignment.CenterHorizontally), which exists only
     * in ColumnScope, can be used on the boxes.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when(mode) {
            // The 288 dp outer box holds the 250 dp card at its top and the 22 dp attribution
            // pinned to its bottom. That leaves a 16 dp gap between them.
            0-> with(scope) {
                Box(modifier = modifier.height(288.dp).align(Alignment.CenterHorizontally)) {
                    Box(
                        modifier = Modifier.height(250.dp)
                            .background(ColorPalette.cardBackground, RoundedCornerShape(16.dp))
                    ) {
                        // The quote uses the primary color only while both states are false; if
                        // either is true it switches to the accent color. A non-Boolean value in
                        // either state throws ClassCastException.
                        Text(
                            "You are braver than you believe, stronger than you " +
                                    "seem, and smarter than you think.\n\nEven if we\u2019re " +
                                    "apart, I\u2019ll always be with you.",
                            Modifier.fillMaxSize().padding(24.dp),
                            style = TextStyle(
                                fontSize = ComposeUtils.textSizeSp(24),
                                fontFamily = basisGroteskFontFamily,
                                fontWeight = FontWeight.SemiBold,
                                color = if (!(primaryState.value as Boolean) && !(secondaryState.value as Boolean))
                                    ColorPalette.textPrimary else ColorPalette.textAccent
                            )
                        )
                    }
                    // The attribution keeps the primary color whatever the states hold.
                    Text(
                        "From \u2018Winnie-the-Pooh\u2019 by A.A. Milne",
                        Modifier.fillMaxWidth().height(22.dp).align(Alignment.BottomCenter),
                        style = TextStyle(
                            fontSize = ComposeUtils.textSizeSp(14),
                            fontWeight = FontWeight.Normal,
                            color = ColorPalette.textPrimary,
                            letterSpacing = ComposeUtils.letterSpacingSp(0.2),
                            fontFamily = basisGroteskFontFamily
                        )
                    )
                }
            }

            // Mode 1 and the else branch differ only in their label text.
            1-> with(scope) {
                Box(
                    modifier = modifier.align(Alignment.CenterHorizontally).height(80.dp)
                        .background(ColorPalette.cardBackground, RoundedCornerShape(16.dp))
                ) {
                    // Progress is the first state converted from any Number to Float, so Int or
                    // Double values also work. The label takes the primary color while the second
                    // state holds non-blank text, and the accent color when that text is empty or
                    // only whitespace.
                    ComposeUtils.ProgressText(
                        text = "Hummmmmm",
                        progress = (primaryState.value as Number).toFloat(),
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        textColor = if ((secondaryState.value as CharSequence).isNotBlank())
                            ColorPalette.textPrimary else ColorPalette.textAccent
                    )
                }
            }

            else-> with(scope) {
                // Every mode other than 0 or 1 lands here, with the same layout and color rule as
                // mode 1.
                Box(
                    modifier = modifier.align(Alignment.CenterHorizontally).height(80.dp)
                        .background(ColorPalette.cardBackground, RoundedCornerShape(16.dp))
                ) {
                    ComposeUtils.ProgressText(
                        text = "Woooo-hoo",
                        progress = (primaryState.value as Number).toFloat(),
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        textColor = if ((secondaryState.value as CharSequence).isNotBlank())
                            ColorPalette.textPrimary else ColorPalette.textAccent
                    )
                }
            }
        }
    }

}
