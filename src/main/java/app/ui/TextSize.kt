package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit
import app.util.ss

/**
 * The text size the screens ask for by number (titles 30, body 18...), in sp. Screens call it
 * with their composer; the first commit does not hold its body, so it answers the plain size.
 */
@Composable
@ReadOnlyComposable
fun scaledFontSize(size: Int): TextUnit = size.ss
