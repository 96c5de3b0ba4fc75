/*
 * Chooses between two sized composables according to which public constructor built it, and stores
 * that choice in variant. The constructor taking size first sets variant 1 and so targets
 * ComposeUtils._switchableSized. The one taking modifier first sets 0 and targets
 * SessionComponents.SwitchableSized. Swapping the first two arguments at a call site therefore
 * changes which composable runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.ComposeUtils
import app.session.SessionComponents
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback; the constructor used decides which sized composable is called again.
 */
class SwitchableSizedLambda private constructor(
    val variant: Int,
    val size: Float,
    val modifier: Modifier,
    val alpha: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(size: Float, modifier: Modifier, alpha: Int, defaults: Int) :
        this(1, size, modifier, alpha, defaults)

    constructor(modifier: Modifier, size: Float, alpha: Int, defaults: Int) :
        this(0, size, modifier, alpha, defaults)

    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            // Both targets take their arguments in the order size, changed mask, defaults,
            // Composer, modifier, where the mask is alpha with bit 0 set.
            0 -> SessionComponents.SwitchableSized(size, updateChangedFlags(alpha or 1), defaults, p1, modifier)
            else -> ComposeUtils._switchableSized(size, updateChangedFlags(alpha or 1), defaults, p1, modifier)
        }
    }
}
