package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.settings.ProfileLabelContent
import app.theme.ColorPalette

/** Rows of the settings screen (`app.ui.ComposeUtils.ActionScreen`). */
object SessionComponents {
    /**
     * One tappable line of the settings list, [label] over [modifier], with a divider under it; a
     * tap runs [onClick]. [defaults] is handed on as it came: every argument is given.
     */
    @JvmStatic
    fun SessionLabelButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, label: String, onClick: () -> Unit) {
        val restartComposer = composer.startRestartGroup(1270414543)
        restartComposer.render {
            Text(
                label,
                modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
                color = ColorPalette.backgroundPrimaryFont,
                style = MaterialTheme.typography.bodyLarge,
            )
            HorizontalDivider(color = ColorPalette.neutralGrey)
        }
        restartComposer.endRestartGroup()?.updateScope(ProfileLabelContent(label, modifier, onClick, changed, defaults))
    }
}
