package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import theme.defaultNoteColor

/** The colour of a static level's note line not sung yet (StaticLevelLambda 1). */
val NoteLineColor: Color = defaultNoteColor

/** The colour of the lines up to the one picked (StaticLevelLambda 3): the accent. */
val PassedNoteLineColor: Color = ColorPalette.lightSecondary
