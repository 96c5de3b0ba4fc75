/*
 * Each invoke builds start, drag and two end actions (cancel flagged 1, stop 0) around one handler
 * and passes them, bundled in y.j0_2, with inputScope to xc.a_2.F.
 */
package app.ui.actions2

class CombinedFlowCoroutine(
    val inputScope: x1.y_2,
    val handler: GestureHandler
) : suspend (to.h0_2) -> Unit {
    override suspend fun invoke(scope: to.h0_2) {
        val startAction = GestureStartAction(handler, 0)
        val stopAction = GestureEndAction(handler, 0)
        val cancelAction = GestureEndAction(handler, 1)
        val dragAction = v.j_2(4, handler)
        val defaultCallback: y.f0_2 = y.l0_2.a
        xc.a_2.F(inputScope, y.j0_2(startAction, dragAction, cancelAction, stopAction, null))
    }
}
