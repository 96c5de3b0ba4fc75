/*
 * Serves as either a disposable-effect callback or a drag callback, depending on mode.
 */
package app.zalnono.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel

class Lambda_RangeEffect(
    private val model: RangeSelectionViewModel,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * Modes 0 and 2 cast arg to DisposableEffectScope and return a RangeEffectDisposer built with
     * 0 or 1. Other modes cast arg to Number and pass it to onDrag, so a wrong argument type
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any = when (mode) {
        0, 2 -> invoke(arg as DisposableEffectScope)
        else -> {
            model.onDrag((arg as Number).toFloat())
            Unit
        }
    }

    fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (mode) {
        0 -> RangeEffectDisposer(model, 0)
        else -> RangeEffectDisposer(model, 1)
    }
}
