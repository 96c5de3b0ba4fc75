/*
 * Keeps the bar's fill, outline, stroke width and six colour values and replays them through
 * ComposeUtils.rangeBar each time it is invoked with a composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.ComposeUtils

class RangeBarComposable(
    private val filled: Boolean,
    private val outlined: Boolean,
    private val strokeWidth: Float,
    private val color1: Long,
    private val color2: Long,
    private val color3: Long,
    private val color4: Long,
    private val color5: Long,
    private val color6: Long,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // The stored changed mask gets bit 0 set and then passes through updateChangedFlags, the
        // internal call the file-level suppression permits.
        ComposeUtils.rangeBar(
            filled,
            outlined,
            strokeWidth,
            color1,
            color2,
            color3,
            color4,
            color5,
            color6,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
