package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/** The colour of a note line that has not been sung yet. */
val defaultNoteColor: Color = ColorPalette.backgroundSecondaryFont
