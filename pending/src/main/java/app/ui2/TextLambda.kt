package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class TextLambda(
    val text: String
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, composer: Composer, changed: Int) {
        // Emits the text unless (changed and 0x11) equals 0x10 while the composer can skip. In
        // that case the whole group is skipped.
        if (changed and 0x00000011 != 0x00000010 || !composer.skipping) {
            TextFields.Text(
                text, null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0001fffe
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
