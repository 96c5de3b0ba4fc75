/*
 * Captures the arguments of one ProgressIndicators.Progress call for replay as a (Composer, Int)
 * lambda. The incoming changed value is ignored, and flags with bit 0 set go through o4_2.s
 * instead.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.o4_2

class ProgressLambda(
    val onValueChange: () -> Unit,
    val modifier: Modifier,
    val startTime: Long,
    val endTime: Long,
    val steps: Int,
    val flags: Int,
    val extraFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ProgressIndicators.Progress(onValueChange, modifier, startTime, endTime, steps, composer, o4_2.s(flags or 1), extraFlags)
    }
}
