/*
 * Wraps a StepIndicator call as a Compose content block whose arguments are fixed at construction
 * and passed on at each invoke.
 */
package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.Unit

class ToggleButtonContent(private val trackData: Int, private val selectedIndex: Boolean, private val modifier: Modifier, private val seedY: Function0<*>, private val initialFlags: Int, private val defaultFlags: Int) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    // Setting bit 0 of the flags asks Compose to run StepIndicator rather than skip it.
    // defaultFlags is passed on as seed.
    StepIndicator(
        trackData = trackData,
        selectedIndex = selectedIndex,
        modifier = modifier,
        seedY = seedY,
        composer = composer,
        changed = updateChangedFlags(initialFlags or 1),
        seed = defaultFlags)
  }
}
