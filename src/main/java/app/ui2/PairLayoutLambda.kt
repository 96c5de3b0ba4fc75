/*
 * Placement step that places two measured children at stored positions. The end values are passed
 * as the second, vertical argument to place, so first goes to (firstStart, firstEnd).
 */
package app.ui2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PairLayoutLambda(
    val first: Placeable,
    val firstStart: Int,
    val firstEnd: Int,
    val second: Placeable,
    val secondStart: Int,
    val secondEnd: Int
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            first.place(firstStart, firstEnd)
            second.place(secondStart, secondEnd)
        }
    }
}
