package app.cheats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.env.PreviewScreens

/**
 * The developer options' fixed composable contents: the bucket menu's first entry (DropdownMenuLambda 0), "N/A", the
 * first commit's composable singleton `app.env.PreviewScreens` 3.
 */
object CheatsComposableSingletons {
    val firstItemContent: @Composable () -> Unit = { PreviewScreens.unavailablePreview.invoke(currentComposer, 0) }
}
