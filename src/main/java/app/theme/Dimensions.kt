package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes shared by screens. */
object Dimensions {
    /** Room left under a screen's list, so its last items clear the bottom bar. */
    val bottomPadding: Dp = 80.dp
}
