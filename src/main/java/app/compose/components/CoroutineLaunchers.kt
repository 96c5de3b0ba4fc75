package app.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

/** The song result's lines of text (app/compose/content/SongResultDispatch 2). */
object CoroutineLaunchers {
    /** [text] in the primary font colour while [enabled] (a ring's figure), else the secondary (the rating). */
    @Composable
    fun Label(text: String, enabled: Boolean, modifier: Modifier) {
        Text(text, modifier, color = if (enabled) ColorPalette.backgroundPrimaryFont else ColorPalette.backgroundSecondaryFont)
    }
}
