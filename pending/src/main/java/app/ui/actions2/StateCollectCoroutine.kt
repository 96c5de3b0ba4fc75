/*
 * Each invoke passes inputScope and a GestureCoroutine wrapping handler to xc.a_2.F.
 */
package app.ui.actions2

class StateCollectCoroutine(
    val inputScope: x1.y_2,
    val handler: GestureHandler
) : suspend (to.h0_2) -> Unit {
    override suspend fun invoke(scope: to.h0_2) {
        xc.a_2.F(inputScope, GestureCoroutine(handler, null))
    }
}
