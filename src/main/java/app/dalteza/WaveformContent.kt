/*
 * Captures an image vector, an amplitude, two colors and a modifier, and replays them into
 * PitchComponents.OutlinedActionCard when invoked as a (Composer, Int) lambda. The flags passed at
 * call time are not used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.common.PitchComponents

class WaveformContent(
    private val imageVector: ImageVector,
    private val amplitude: Float,
    private val color1: Color,
    private val color2: Color,
    private val modifier: Modifier,

    private val changed: Int,
    private val defaultFlagsReassignWay: Int

): Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {

        // The stored changed flags get bit 0 set before updateChangedFlags runs, and the default
        // flags pass through unchanged.
        PitchComponents.OutlinedActionCard(imageVector, amplitude, color1, color2, modifier, composer, updateChangedFlags(changed or 1), defaultFlagsReassignWay)

    }
}
