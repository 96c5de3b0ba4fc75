package app.compose.common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

/**
 * A progress indicator over the screen while it loads (LibraryScreenContent shows it while its
 * isLoading flag is set); going back dismisses it through [onDismiss].
 */
@Composable
fun LoadingOverlay(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    BackHandler(onBack = onDismiss)
    Box(modifier.background(ColorPalette.backgroundPrimary), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ColorPalette.lightSecondary)
    }
}
