/*
 * Binds a submit action that reports a fixed value, the view model's detected pitch and a fixed
 * balance to the creator callback.
 */
package app.dalteza

import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.Unit

class DalteZaHummSubmit(
    private val creatorCallback: Function3<Int, Int?, Float, Unit>,
    private val currentValue: Int,
    private val viewModel: DalteZaHummmViewModel,
    private val balanceValue: Float
) : Function0<Unit> {
    override fun invoke() {
        val i = currentValue
        // detectedPitch is read when the action runs, not when it is built, so it holds the latest
        // detection and may be null.
        creatorCallback.invoke(i, viewModel.detectedPitch, balanceValue)
    }
}
