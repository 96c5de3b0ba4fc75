package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** The video screen's Skip text over the picture. */
val SkipTextColor: Color = ColorPalette.backgroundPrimaryFont
