/*
 * Draws a heading row in its own restart group, so that row can be recomposed on its own.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.render
import app.theme.ColorPalette

/** The library search's heading (app.ui.compose.ContentLambda 2). */
object SessionComponents {
    /** [title] as a heading, with [content] after it on the same line. */
    @JvmStatic
    fun tabs(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, title: String, content: (Composer, Int) -> Unit) {
        val restartComposer = composer.startRestartGroup(-1907353412)
        restartComposer.render {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the title all the width the content leaves, which pushes the
                // content to the row's end.
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
                content(currentComposer, 0)
            }
        }
        // This is null when nothing inside read state; otherwise the scope reruns tabs with the
        // same arguments and the lowest bit of changed set.
        restartComposer.endRestartGroup()?.updateScope { c, _ -> tabs(changed or 1, defaults, c, modifier, title, content) }
    }
}
