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

/** The vocal range test's screen (ResultScreenContent). */
val ColorPalette.screenBackground: Color get() = backgroundPrimary

/** Its title and instruction. */
val ColorPalette.simplyWhite: Color get() = backgroundPrimaryFont

/** Its Skip (the skip-levels cheat). */
val ColorPalette.onPrimary: Color get() = backgroundSecondaryFont

/** The step indicator (StepIndicatorKt): the step in progress is filled, the steps to come are rings. */
val ColorPalette.activeFill: Color get() = highlight

val ColorPalette.activeText: Color get() = backgroundPrimary

val ColorPalette.inactiveStroke: Color get() = neutralGrey

val ColorPalette.inactiveText: Color get() = backgroundSecondaryFont

/** The speech check's screen (app/speech/SpeechDetectionContent) and its passage. */
val ColorPalette.background: Color get() = backgroundPrimary

val ColorPalette.text: Color get() = backgroundSecondaryFont
