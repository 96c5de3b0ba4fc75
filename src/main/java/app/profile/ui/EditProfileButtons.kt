package app.profile.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.theme.ColorPalette

/** The edit screen's way back ([ComposeWrapper] 0): BACK, which runs [actions]. */
@Composable
fun ActionContent(actions: () -> Unit) {
    TextButton(onClick = actions) { Text("BACK", color = ColorPalette.backgroundSecondaryFont) }
}

/** The edit screen's avatar choice ([ComposeWrapper] 1): CHANGE AVATAR, which runs [actions]. */
@Composable
fun EditProfileActionContent(actions: () -> Unit) {
    TextButton(onClick = actions) { Text("CHANGE AVATAR", color = ColorPalette.lightSecondary) }
}

/** The edit screen's delete ([ComposeWrapper]'s other sources): DELETE PROFILE, which runs [actions]. */
@Composable
fun EditProfileSecondaryContent(actions: () -> Unit) {
    TextButton(onClick = actions) { Text("DELETE PROFILE", color = ColorPalette.redSecondary) }
}
