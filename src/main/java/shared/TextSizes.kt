package shared

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp, as the first commit's step indicator (app/dalteza/StepIndicatorKt) gives it. */
fun spSize(size: Int): TextUnit = size.sp
