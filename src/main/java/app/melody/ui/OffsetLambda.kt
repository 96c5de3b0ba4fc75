/*
 * Packs a deferred offsetBar call with fixed offsets into a Composer-and-flags function.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.ScreenComposables

class OffsetLambda(private val offsetX: Float, private val offsetY: Float, private val changed: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The flags argument is ignored; the stored changed value with bit 1 set goes through
        // updateChangedFlags.
        ScreenComposables.offsetBar(offsetX, offsetY, composer, updateChangedFlags(changed or 1))
    }
}
