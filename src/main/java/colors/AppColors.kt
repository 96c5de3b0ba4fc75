package colors

import app.theme.ColorPalette

/** The colours the settings body (app.compose.content.ScreenContent 2) reads, from the app's palette. */
object AppColors {
    val background = ColorPalette.backgroundPrimary
}
