/*
 * Wraps material3's Button in the app's palette, font and fixed height, so every caller gets the
 * same look and only chooses the text, modifier, enabled state and click action.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.basisGroteskFontFamily
import app.ui.scaledFontSize

/**
 * The screens' main call to action: a rounded accent button with a bold label, such as CONTINUE.
 * While [enabled] is false it is greyed out and ignores taps.
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The 28dp corner radius is half the 56dp height, so the ends are fully round. enabled picks
    // between two colour pairs: lightSecondary with backgroundPrimary text, or neutralGrey with
    // backgroundSecondaryFont text.
    Button(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorPalette.lightSecondary,
            contentColor = ColorPalette.backgroundPrimary,
            disabledContainerColor = ColorPalette.neutralGrey,
            disabledContentColor = ColorPalette.backgroundSecondaryFont,
        ),
    ) {
        // The size 18 goes through scaledFontSize rather than being a fixed sp value.
        Text(
            text,
            style = TextStyle(
                fontSize = scaledFontSize(18),
                fontWeight = FontWeight.Bold,
                fontFamily = basisGroteskFontFamily,
            ),
        )
    }
}
