package app.theme

/** The colours the first commit's feedback form names, in the palette's values. */
object AppColors {
    val background = ColorPalette.backgroundPrimary
    val primaryText = ColorPalette.backgroundPrimaryFont
    /** The song's position slider (app/melody/ui/LabelContent): its thumb and played track, and the track to come. */
    val accent = ColorPalette.highlight
    val track = ColorPalette.darkSecondary
}

/** The fonts the first commit's feedback form names: headings in Byrd. */
object AppFonts {
    val heading = byrdFontFamily
    /** Body text (app.compose.TiltPromptLabel's label). */
    val primary = basisGroteskFontFamily
    /** Body text and display headings (app.ui.compose2.MultiScreenLambda's course feedback and speech celebration). */
    val text = basisGroteskFontFamily
    val display = byrdFontFamily
}
