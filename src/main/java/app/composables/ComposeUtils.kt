package app.composables

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.compose.render
import app.navigation.ComposableScreen

object ComposeUtils {
    /**
     * The option numbered [index] of a list the user picks from (the onboarding's single and
     * multiple selections): [text] on a chip that shows [checked] and reports a tap through
     * [onClick] while [enabled]. Its restart lambda is the first commit's ComposableScreen. Bit 5 of
     * [defaults]: the modifier.
     */
    @JvmStatic
    fun SelectableItem(
        index: Int,
        text: String,
        enabled: Boolean,
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1468202473)
        restartComposer.render {
            key(index) {
                FilterChip(checked, onClick, { Text(text) }, modifier.takeIf { defaults and 32 == 0 } ?: Modifier, enabled)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            ComposableScreen(index, text, enabled, checked, onClick, modifier ?: Modifier, changed, defaults)
        )
    }
}
