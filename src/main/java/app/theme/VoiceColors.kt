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

/** The range result's voice type (app/dalteza/LabelComposable's label). */
val ColorPalette.primary: Color get() = highlight

/** The range result's lowest and highest notes (LabelComposable 1 and 2) and their marks on the scale. */
val ColorPalette.lowestPart: Color get() = rangeStartColor

val ColorPalette.highestPart: Color get() = rangeEndColor

/** A voice label (app/talbevan/ui/LabelTextLambda2 0) and its smaller caption (any other step). */
val ColorPalette.labelColor: Color get() = backgroundPrimaryFont

val ColorPalette.captionColor: Color get() = backgroundSecondaryFont

/** The voice labels' font (LabelComposable). */
val AppTypography.fontFamily: androidx.compose.ui.text.font.FontFamily get() = basisGroteskFontFamily

/** The high chest step's meter (DalteZaPitchContent): its box, and its bars and icon while a message shows. */
val ColorPalette.surface: Color get() = darkSecondary

val ColorPalette.accent: Color get() = redSecondary
