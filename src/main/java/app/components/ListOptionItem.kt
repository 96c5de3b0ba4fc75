package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.basisGroteskFontFamily
import app.ui.scaledFontSize

/**
 * One answer of a list the singer picks from: [text] with an optional [subtitle] under it, framed
 * in the accent colour while [selected]. A tap hands [id] to [onItemSelected].
 */
@Composable
fun ListOptionItem(
    text: String,
    id: String,
    modifier: Modifier = Modifier,
    selected: Boolean,
    subtitle: String? = null,
    onItemSelected: (String) -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier
            .clip(shape)
            .background(if (selected) ColorPalette.darkSecondary else Color.Transparent)
            .border(2.dp, if (selected) ColorPalette.lightSecondary else ColorPalette.neutralGrey, shape)
            .clickable { onItemSelected(id) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text,
            style = TextStyle(
                color = ColorPalette.backgroundPrimaryFont,
                fontSize = scaledFontSize(18),
                fontWeight = FontWeight.Bold,
                fontFamily = basisGroteskFontFamily,
            ),
        )
        if (subtitle != null) {
            Text(
                subtitle,
                style = TextStyle(
                    color = ColorPalette.backgroundSecondaryFont,
                    fontSize = scaledFontSize(14),
                    fontFamily = basisGroteskFontFamily,
                ),
            )
        }
    }
}
