package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

/** A progress over the whole screen while a screen loads; a tap on it runs [onDismiss]. */
@Composable
fun ProgressOverlay(onDismiss: () -> Unit, modifier: Modifier) {
    Box(modifier.background(ColorPalette.backgroundPrimary).clickable(onClick = onDismiss), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ColorPalette.lightSecondary)
    }
}
