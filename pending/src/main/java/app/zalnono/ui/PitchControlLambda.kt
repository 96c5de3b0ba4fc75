package app.zalnono.ui

import com.google.android.gms.internal.measurement.o4_2
import kotlin.jvm.functions.Function0
import rangeselection.RangeSelectionComposables
import v0.l_2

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
        // rowCount reaches o4_2.s with its lowest bit set, so 4 becomes 5. columnCount follows
        // unchanged.
        RangeSelectionComposables.PitchControl(
            gridSize,
            onAction,
            isActive,
            isPrimary,
            isDisabled,
            composer,
            o4_2.s(rowCount or 1),
            columnCount,
        )
    }
}
