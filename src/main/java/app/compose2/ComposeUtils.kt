@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.TextUnit
import app.theme.ColorPalette
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.render

/**
 * The snackbar text that `ComposeLambdaSwitch` 22 shows for the app's snackbar host, and the key choice's title that 23 shows
 * (written: the first commit calls them).
 */
object ComposeUtils {
    /** [message] in white on a dark rounded box, centred, in [modifier] (bit 1 of [defaults]: none given). */
    @JvmStatic
    fun snackbarText(message: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1433071442)
        val boxModifier = (if (defaults and 2 != 0) Modifier else modifier ?: Modifier)
            .background(Color(0xEE333333), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
        restart.render {
            Box(boxModifier, contentAlignment = Alignment.Center) {
                Text(message, color = Color.White, textAlign = TextAlign.Center)
            }
        }
        restart.endRestartGroup()?.updateScope { c, _ ->
            snackbarText(message, modifier, c, updateChangedFlags(changed or 1), defaults)
        }
    }

    /** A size in the app's scaled units (`app.ui.compose.ComposeUtils.scaledFontSize`), for `ComposeLambdaSwitch` 21. */
    @JvmStatic
    fun scaledFontSize(size: Int, composer: Composer): TextUnit = app.ui.compose.ComposeUtils.scaledFontSize(size, composer)

    /** [title] over [subtitle], the key choice's heading while no message is shown (`ComposeLambdaSwitch` 23). */
    @JvmStatic
    fun sectionTitle(title: String, subtitle: String, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1867003459)
        restart.render {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
                Text(subtitle, color = ColorPalette.backgroundSecondaryFont)
            }
        }
        restart.endRestartGroup()?.updateScope { c, _ ->
            sectionTitle(title, subtitle, c, updateChangedFlags(changed or 1))
        }
    }
}
