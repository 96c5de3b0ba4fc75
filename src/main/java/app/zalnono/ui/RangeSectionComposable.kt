/*
 * Stores the modifier, range index, range bounds and guide-button choice of a range section call
 * and replays them through CoroutineLaunchers.rangeSection with whatever composer invokes it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import common.CoroutineLaunchers

class RangeSectionComposable(
    private val modifier: Modifier,
    private val rangeIndex: Int,
    private val minRange: Int,
    private val maxRange: Int,
    private val showGuideButton: Boolean,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Bit 0 is set on the stored changed mask before updateChangedFlags; defaultFlags is
        // passed as stored.
        CoroutineLaunchers.rangeSection(
            modifier,
            rangeIndex,
            minRange,
            maxRange,
            showGuideButton,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
