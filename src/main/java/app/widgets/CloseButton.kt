package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

/** The close of a voice screen (the speech check): a button reading Close. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier) {
    Box(modifier) { TextButton(onClick = onClick) { Text("Close", color = ColorPalette.backgroundPrimaryFont) } }
}
