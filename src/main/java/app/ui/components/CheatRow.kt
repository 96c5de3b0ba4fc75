/*
 * Draws one labelled switch row against an explicit Composer inside a restart group, so
 * recomposition can call it again with the same arguments.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.render

/** One cheat of the developer options: [title] and its switch, [enabled]; a tap hands the other state to [onToggle]. */
fun CheatRow(title: String, enabled: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1598180521)
    restartComposer.render {
        // The whole row takes the tap: with enabled true, onToggle gets false; the row keeps
        // showing whatever enabled the caller passes next.
        Row(Modifier.fillMaxWidth().toggleable(value = enabled, onValueChange = onToggle), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f))
            // A null handler makes the switch display-only, so the row's toggleable is the only
            // tap target.
            Switch(checked = enabled, onCheckedChange = null)
        }
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ -> CheatRow(title, enabled, onToggle, c, changed or 1) }
}
