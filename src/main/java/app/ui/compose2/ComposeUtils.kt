package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

object ComposeUtils {
    /**
     * One tab of the bottom bar: its icon over its label. A selected tab takes the accent colour; a
     * tab that isn't [enabled] is dimmed but still answers taps (a locked tab's tap says why).
     */
    @Composable
    fun NavItem(
        icon: Int,
        label: String,
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Any?,
        modifier: Modifier = Modifier,
    ) {
        val colour = if (selected) ColorPalette.lightSecondary else ColorPalette.backgroundPrimaryFont
        Column(
            modifier = modifier.alpha(if (enabled) 1f else 0.4f).clickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Text(label, color = colour, style = MaterialTheme.typography.labelSmall)
        }
    }
}
