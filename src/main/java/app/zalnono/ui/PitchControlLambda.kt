/*
 * Stores one PitchControl call's arguments and repeats that call each time it is invoked with a
 * composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.updateChangedFlags
import kotlin.Function0
import rangeselection.RangeSelectionComposables
import androidx.compose.runtime.Composer as l_2

class PitchControlLambda(
    val gridSize: Int,
    val onAction: Function0<Unit>,
    val isActive: Boolean,
    val isPrimary: Boolean,
    val isDisabled: Boolean,
    val rowCount: Int,
    val columnCount: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // rowCount, with its lowest bit set and passed through updateChangedFlags, fills the slot
        // after the composer, and columnCount goes unchanged into the last slot.
        RangeSelectionComposables.PitchControl(
            gridSize,
            onAction,
            isActive,
            isPrimary,
            isDisabled,
            composer,
            updateChangedFlags(rowCount or 1),
            columnCount,
        )
    }
}
