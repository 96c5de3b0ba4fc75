/*
 * Row content lambda that shows one fixed text string.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import app.compose.render

class TextLambda(
    val text: String
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, composer: Composer, changed: Int) {
        // The body runs unless bit 4 of changed is set, bit 0 is clear and the composer is
        // skipping; in that case the group is skipped.
        if (changed and 0x00000011 != 0x00000010 || !composer.skipping) {
            composer.render { Text(text) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
