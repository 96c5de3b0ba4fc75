/*
 * Composable lambda that draws a row holding an icon, a spacer and a text label, unless the
 * composer can skip this group. The icon and label are primary-colored when bounds is true and
 * secondary-colored otherwise. progress sets the icon's start inset in dp, text is the icon's
 * vector and trackColor is the string shown.
 */
package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppFonts
import app.theme.ColorPalette
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.scaledFontSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer

class TiltPromptLabel(val modifier: Modifier, val bounds: Boolean, val progress: Float, val text: ImageVector, val trackColor: String, val mask: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // The test reads invoke's own mask, which shadows the constructor field; with mask 2 and a
        // skipping composer, the group is skipped.
        if (mask and 11 != 2 || !c.skipping) {
            val alignment = Alignment.CenterVertically
            val rowModifier = modifier.padding(4f.dp)
            // icon, spacer and label laid out side by side
            c.render { Row(rowModifier, Arrangement.Start, alignment) {
            val iconColor = if (bounds) ColorPalette.Primary else ColorPalette.Secondary
            // The start inset comes before the 32 dp square, so progress 10 places the icon 10 dp
            // in from the row's padded edge.
            Icon(text, "plus", Modifier.padding(start = progress.dp).size(32f.dp), iconColor)
            Spacer(Modifier.width(8f.dp))
            val secondary = ColorPalette.Secondary
            // The style's color is always secondary; the explicit labelColor passed to Text
            // overrides it, so the label turns primary when bounds is true.
            val style = TextStyle(secondary, scaledFontSize(18), FontWeight.Medium, fontFamily = AppFonts.primary, lineHeight = scaledFontSize(20))
            val labelColor = if (bounds) ColorPalette.Primary else secondary
            Text(trackColor, Modifier.align(alignment), labelColor, style = style)
            } }
            return
        }
        c.skipToGroupEnd()
    }
}
