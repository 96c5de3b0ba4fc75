package app.theme

import androidx.compose.ui.graphics.Color

/** The app's colours: a deep night-blue background with warm accents and light text. */
object ColorPalette {
    val backgroundPrimary = Color(0xFF1B1A3A)
    val backgroundPrimaryFont = Color(0xFFFFFFFF)
    /** The developer options' labels. */
    val textColor = backgroundPrimaryFont
    /** A two-line caption (app.ui.compose.ContentLambda's text). */
    val textPrimary = backgroundPrimaryFont
    val backgroundSecondaryFont = Color(0xFFB8B6D9)
    val darkSecondary = Color(0xFF2E2B5F)
    val lightSecondary = Color(0xFFFFB547)
    val neutralGrey = Color(0xFF8E8E9A)
    val divider = neutralGrey
    val redSecondary = Color(0xFFE5484D)

    /** A label's action colour (`app.env.PreviewScreens`' Done) and a typed answer's placeholder (its answer field). */
    val continueColor = Color(0xFFFFB547)
    val answerField = backgroundSecondaryFont

    /** Words picked out in an instruction or status line: the warm accent. */
    val highlight = Color(0xFFFFB547)

    /** The unfilled track under a progress ring (ProgressRingCanvas). */
    val progressTrack = Color(0xFF2E2B5F)

    /** The song lane (NoteCanvasDrawer): its grid and ledger lines, a shifted note's arrow, the sung pitch's dot and trail. */
    val arrowColor = Color(0xFFE5484D)
    val cursorColor = Color(0xFFFFFFFF)
    val gridColor = Color(0xFFFFFFFF)

    /** The key choice's range bars (RangeCanvasDraw): from the top key's colour to the bottom's, and the keys not reached. */
    val rangeStartColor = Color(0xFFE5484D)
    val rangeEndColor = Color(0xFF4FC28A)
    val inactiveRangeColor = Color(0xFF4A4780)

    /** The journey's list (app.journey.nav.JourneyScreenContent2). */
    val listBackground = backgroundPrimary

    /** The feedback on range's message (app.journey.nav.FeedbackMessageContent). */
    val feedbackTextColor = backgroundSecondaryFont

    /** A button's label (app.zalnono.ui.ButtonContent). */
    val buttonTextColor = Color(0xFFFFB547)
    /** The library section's See All (app.compose2.ComposeLambdaSwitch 21). */
    val buttonText = buttonTextColor

    /** An icon-and-label row (app.compose.TiltPromptLabel): the accent when it is picked out, else the quieter text colour. */
    val Primary = lightSecondary
    val Secondary = backgroundSecondaryFont
}
