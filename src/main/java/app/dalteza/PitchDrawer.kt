/*
 * Stores the arguments for PitchComponents.PitchLevelBar and replays that call whenever it is
 * invoked as a (Composer, Int) lambda. The flags passed at call time are not used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import app.ui.common.PitchComponents

class PitchDrawer(
    private val strokeWidth: Float,
    private val changed: Int,
    private val defaultFlagsReassignWay: Int,
    private val fillColor: Color,
    private val strokeColor: Color

): Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {

        // Bit 0 of the stored changed flags is set before updateChangedFlags runs, and the default
        // flags pass through unchanged.
        PitchComponents.PitchLevelBar(fillColor, strokeWidth, strokeColor, composer, updateChangedFlags(changed or 1), defaultFlagsReassignWay)

    }
}
