package app.theme

import androidx.compose.ui.graphics.Color

// The colours the first commit's voice screens read from ColorPalette under these names (app/dalteza).

/** The card behind the vocal range test's passage and progress labels. */
val ColorPalette.cardBackground: Color get() = darkSecondary

/** Text on a card. */
val ColorPalette.textPrimary: Color get() = backgroundPrimaryFont

/** Text that asks for the user's turn: the warm accent. */
val ColorPalette.textAccent: Color get() = highlight

/** A mark lit by the user's voice (the shouts of 'Hey'). */
val ColorPalette.textHighlight: Color get() = highlight
