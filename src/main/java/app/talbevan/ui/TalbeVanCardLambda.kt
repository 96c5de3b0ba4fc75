/*
 * Draws a card body as a column: an optional bold, centered header, then a vertically scrollable
 * label, then a row of buttons. When secondary text is given, a secondary button and a filled
 * primary button share the row equally; otherwise the primary button alone takes half the width.
 * The variant's ordinal picks the primary button's fill color, while the label's scroll state and
 * text alignment come from the constructor.
 */
package app.talbevan.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.scaledSp
import theme.AppColors
import theme.AppFonts

class TalbeVanCardLambda(
    private val composeFlags: Int,
    private val semanticsId: TextAlign,
    private val borderState: ScrollState,
    private val state: CardVariant,
    private val headerText: String?,
    private val labelText: String,
    private val secondaryText: String?,
    private val description: String,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Lays everything out in its own full-width Column with 16dp padding on every side.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The header and the 8dp gap after it appear only when headerText is non-null; with a
            // null header the label sits at the top.
            if (headerText != null) {
                Text(
                    text = headerText,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.onCard,
                        fontSize = scaledSp(20),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.heading,
                    ),
                )
                Spacer(Modifier.height(8.dp))
            }
            // Long label text scrolls through the supplied ScrollState, and its alignment comes
            // from the TextAlign field rather than being fixed like the header's.
            Text(
                text = labelText,
                modifier = Modifier.fillMaxWidth().verticalScroll(borderState),
                textAlign = semanticsId,
                style = TextStyle(
                    color = AppColors.onCard,
                    fontSize = scaledSp(16),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.body,
                ),
            )
            // Fixed 16dp gap between the label and the buttons.
            Spacer(Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth().padding()) {
                // With secondary text, both buttons get weight 0.5, so they split the row width
                // evenly once the 16dp spacer between them is subtracted.
                if (secondaryText != null) {
                    // Outlined button for the secondary action, filled button for the main one
                    Button(
                        onClick = onSecondaryClick,
                        modifier = Modifier.weight(0.5f),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = AppColors.onCard,
                        ),
                        border = BorderStroke(1.dp, AppColors.onCard),
                    ) {
                        Text(text = secondaryText)
                    }
                    Spacer(Modifier.width(16.dp))
                    // Ordinal 0 fills the button with accentPrimary and ordinal 1 with
                    // accentSecondary; a variant with any other ordinal throws
                    // NoWhenBranchMatchedException during composition.
                    val containerColor = when (state.ordinal) {
                        0 -> AppColors.accentPrimary
                        1 -> AppColors.accentSecondary
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Button(
                        onClick = onPrimaryClick,
                        modifier = Modifier.weight(0.5f),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = containerColor,
                            contentColor = AppColors.onCard,
                        ),
                    ) {
                        // The primary button shows description, not labelText.
                        Text(text = description)
                    }
                } else {
                    // Same color choice as in the two-button case.
                    val containerColor = when (state.ordinal) {
                        0 -> AppColors.accentPrimary
                        1 -> AppColors.accentSecondary
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // On its own, the primary button takes half the row width through
                    // fillMaxWidth(0.5f) and sits at the row's start, since no arrangement is set.
                    Button(
                        onClick = onPrimaryClick,
                        modifier = Modifier.fillMaxWidth(0.5f),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = containerColor,
                            contentColor = AppColors.onCard,
                        ),
                    ) {
                        Text(text = description)
                    }
                }
            }
        }
    }
}
