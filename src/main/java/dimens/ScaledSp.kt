package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit
import app.ui.scaledFontSize

/** A text size by number, in sp, under the name the video screen calls ([scaledFontSize]). */
@Composable
@ReadOnlyComposable
fun scaledSp(size: Int): TextUnit = scaledFontSize(size)
