package app.cheats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The developer options' fixed composable contents: the bucket menu's first entry (DropdownMenuLambda 0), "N/A". */
object CheatsComposableSingletons {
    val firstItemContent: @Composable () -> Unit = { TextLabelLambda("N/A", 0).invoke(currentComposer, 0) }
}
