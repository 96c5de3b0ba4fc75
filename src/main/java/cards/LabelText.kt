package cards

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.compose.render
import app.talbevan.ui.LabelStyle
import app.talbevan.ui.LabelTextLambda

/**
 * A label: [text] in the colour packed in [color1] on the one packed in [color2] (Compose's
 * `Color.value`, as the first commit passes colours), in [style] (the speech check's Skip).
 * Bit 1 of [defaults] marks the modifier as defaulted; LabelTextLambda restarts it.
 */
fun LabelText(text: String, modifier: Modifier?, color1: Long, color2: Long, style: LabelStyle, composer: Composer?, changed: Int, defaults: Int) {
    val restartComposer = composer!!.startRestartGroup(-1520977514)
    val labelModifier = modifier.takeIf { defaults and 2 == 0 } ?: Modifier
    restartComposer.render {
        val textStyle = when (style) {
            LabelStyle.Body -> MaterialTheme.typography.bodyMedium
            LabelStyle.Caption -> MaterialTheme.typography.labelSmall
            LabelStyle.Button -> MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
        }
        Text(text, labelModifier.background(Color(color2.toULong())), color = Color(color1.toULong()), style = textStyle)
    }
    restartComposer.endRestartGroup()?.updateScope(LabelTextLambda(text, labelModifier, color1, color2, style, changed, defaults))
}
