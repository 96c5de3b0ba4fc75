package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.render
import app.dalteza.StepTextLambda

/**
 * A step's heading at [size] sp on [secondaryColor]: its first word (up to the first space) in
 * [accentColor], the rest in [primaryColor] (the high chest step's "Hey! n of 3"). StepTextLambda
 * restarts it.
 */
fun StyledText(
    text: String, size: Float, modifier: Modifier, primaryColor: Color, secondaryColor: Color, accentColor: Color,
    composer: Composer, changed: Int, flags: Int
) {
    val restartComposer = composer.startRestartGroup(-250379188)
    restartComposer.render {
        val split = text.indexOf(' ').let { if (it < 0) text.length else it }
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = accentColor)) { append(text.substring(0, split)) }
                withStyle(SpanStyle(color = primaryColor)) { append(text.substring(split)) }
            },
            modifier.background(secondaryColor).padding(4.dp),
            fontSize = size.sp
        )
    }
    restartComposer.endRestartGroup()?.updateScope(
        StepTextLambda(text, size, modifier, primaryColor, secondaryColor, accentColor, changed, flags)
    )
}
