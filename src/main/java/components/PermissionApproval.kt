/*
 * Fills the screen with one centred column on the primary background, stacking an optional image,
 * the centred title and an OK button whose press calls onRestart.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.components.PrimaryButton

/**
 * A permission that the screen needs and no longer has (the song screen's microphone,
 * SongScreenContent2): an optional image, [title], and a button to [onRestart].
 */
@Composable
fun PermissionApproval(imageResId: Int?, title: String, onRestart: () -> Unit) {
    // Padding comes after background, so the 24dp inset stays inside the coloured area; spacedBy
    // with CenterVertically keeps 24dp gaps and centres the whole group.
    Column(
        Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
    ) {
        // A null id leaves the image out, so the title and button close up around the centre;
        // contentDescription null hides the image from accessibility services.
        imageResId?.let { Image(painterResource(it), null) }
        Text(title, style = MaterialTheme.typography.titleMedium, color = ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center)
        PrimaryButton("OK", onClick = onRestart)
    }
}
