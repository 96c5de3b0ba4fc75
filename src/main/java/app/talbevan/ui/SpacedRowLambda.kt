/*
 * Keeps the spacing and the two composable slots given to SessionComponents.SpacedRow, so that the
 * row alone can be recomposed with a new Composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.talbevan.ui

import androidx.compose.runtime.Composer
import app.session.SessionComponents
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda as d_2

/**
 * Recomposition callback that calls [SessionComponents.SpacedRow] again
 * with the captured arguments.
 */
class SpacedRowLambda(
    val spacing: Float,
    val first: d_2,
    val second: d_2,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored. The captured changed mask is sent with bit 0 set, and both slots are
        // passed back as the stored instances.
        SessionComponents.SpacedRow(spacing, first, second, p1, updateChangedFlags(changed or 1))
    }
}
