package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** The colours of a label row (app/ui/ComposableBuilderLambda's default kind): its text while enabled and while not. */
object ThemeColors {
    val enabledColor: Color = ColorPalette.backgroundPrimaryFont

    val disabledColor: Color = ColorPalette.neutralGrey
}
