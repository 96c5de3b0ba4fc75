/*
 * Captures the arguments of a range layout call, including its drag and reset callbacks and the
 * enabled state, and replays them through CoroutineLaunchers.rangeLayout on the composer it is
 * invoked with.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import common.CoroutineLaunchers

class RangeLayoutComposable(
    private val buttonHeight: Int,
    private val buttonWidth: Int,
    private val buttonShift: Int,
    private val onDragStart: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDragChange: (Float) -> Unit,
    private val onReset: () -> Unit,
    private val modifier: Modifier,
    private val enabled: MutableState<*>,
    private val previewEnabled: Boolean,
    private val previewVolume: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Only the first changed mask gets bit 0 set; the second passes through updateChangedFlags
        // as stored, and defaultFlags goes through unchanged.
        CoroutineLaunchers.rangeLayout(
            buttonHeight,
            buttonWidth,
            buttonShift,
            onDragStart,
            onDragEnd,
            onDragChange,
            onReset,
            modifier,
            enabled,
            previewEnabled,
            previewVolume,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaultFlags
        )
    }
}
