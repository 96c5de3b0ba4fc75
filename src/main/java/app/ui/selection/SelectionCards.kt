package app.ui.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.composables.ComposeUtils
import app.home.model.TitledImageItem
import app.theme.ColorPalette

/**
 * The onboarding's selection cards (app.compose.content.ItemContentLambda 1 and 2): each option picked through
 * app.composables.ComposeUtils.SelectableItem, a tap handing the option to the selection's handler.
 */
object SelectionCards {

    /** An option of several that may be picked, [subtitle] under it where it has one. */
    @Composable
    fun multiSelectionItem(title: String, option: TitledImageItem, modifier: Modifier, subtitle: String?, isSelected: Boolean, onToggle: (Any?) -> Any?) {
        Column(modifier) {
            ComposeUtils.SelectableItem(option.id.hashCode(), title, true, isSelected, { onToggle(option) }, null, currentComposer, 0, 32)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = ColorPalette.backgroundPrimaryFont) }
        }
    }

    /** An option of which one is picked. */
    @Composable
    fun singleSelectionItem(title: String, option: TitledImageItem, modifier: Modifier, isSelected: Boolean, onSelect: (Any?) -> Any?) {
        Column(modifier) {
            ComposeUtils.SelectableItem(option.id.hashCode(), title, true, isSelected, { onSelect(option) }, null, currentComposer, 0, 32)
        }
    }
}
