package app.theme

import androidx.compose.ui.graphics.Color

// The colour the first commit's developer options read from ColorPalette under this name (app/render/ScreenContentLambda 6).

/** The cheats list's title. */
val ColorPalette.titleText: Color get() = backgroundPrimaryFont
