package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.render
import app.talbevan.ui.StepIndexLambda
import app.talbevan.ui.TextStyleLambda
import app.theme.ColorPalette

/** The range test's step number, "Step n of 4" for the 0-based [index]; StepIndexLambda restarts it. */
fun StepIndex(index: Int, composer: Composer?, changed: Int) {
    val restartComposer = composer!!.startRestartGroup(-1880153220)
    restartComposer.render {
        Text("Step ${index + 1} of 4", style = MaterialTheme.typography.labelMedium, color = ColorPalette.backgroundSecondaryFont)
    }
    restartComposer.endRestartGroup()?.updateScope(StepIndexLambda(index, changed))
}

/**
 * [text] in one of the design system's styles: 0 the secondary body text (a step's status), 1 a
 * title, any other the primary body text. Bit 2 of [defaults] marks the modifier as defaulted;
 * TextStyleLambda restarts it.
 */
fun StyledText(text: String, style: Int, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
    val restartComposer = composer!!.startRestartGroup(594718045)
    val textModifier = modifier.takeIf { defaults and 4 == 0 } ?: Modifier
    restartComposer.render {
        when (style) {
            0 -> Text(text, textModifier, color = ColorPalette.backgroundSecondaryFont)
            1 -> Text(text, textModifier, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
            else -> Text(text, textModifier, color = ColorPalette.backgroundPrimaryFont)
        }
    }
    restartComposer.endRestartGroup()?.updateScope(TextStyleLambda(style, changed, defaults, textModifier, text))
}

/** [size] sp (a voice check card's heading and message). */
fun scaledSp(size: Int): androidx.compose.ui.unit.TextUnit = app.ui.common.scaledSp(size)
