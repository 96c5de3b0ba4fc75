/*
 * Repeats one of two SessionComponents image calls, chosen by mode, with the captured size,
 * modifier and weight when the enclosing scope recomposes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.session.SessionComponents
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback; [mode] selects which of the two image composables is called again.
 */
class SwitchableImageLambda(
    val size: Float,
    val modifier: Modifier,
    val weight: Float,
    val alpha: Int,
    val defaults: Int,
    val mode: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Mode 0 calls SwitchableImage and every other value calls _switchableImage. Both get
        // alpha with bit 0 set as their changed mask and defaults unchanged, while p2 is ignored.
        when (mode) {
            0 -> SessionComponents.SwitchableImage(size, modifier, weight, p1, updateChangedFlags(alpha or 1), defaults)
            else -> SessionComponents._switchableImage(size, modifier, weight, p1, updateChangedFlags(alpha or 1), defaults)
        }
    }
}
