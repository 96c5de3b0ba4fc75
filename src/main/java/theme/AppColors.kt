package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** The colours of a voice check's card (app/talbevan/ui/TalbeVanCardLambda): its text, and the main button's fill by the card's kind. */
object AppColors {
    val onCard: Color = ColorPalette.backgroundPrimaryFont

    /** A message's (CardVariant.Info). */
    val accentPrimary: Color = ColorPalette.darkSecondary

    /** An error's (CardVariant.Error). */
    val accentSecondary: Color = ColorPalette.redSecondary
}

/** The fonts of a voice check's card: its heading and its message. */
object AppFonts {
    val heading = app.theme.byrdFontFamily

    val body = app.theme.basisGroteskFontFamily
}
