package app.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp. */
val Int.ss: TextUnit get() = this.sp
val Double.ss: TextUnit get() = this.sp
