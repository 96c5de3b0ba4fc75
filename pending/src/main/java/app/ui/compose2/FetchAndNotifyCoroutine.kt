/*
 * Runs one suspending call, w.d_2.b, with layout.a, a v2.k_2 built from startSize, and query.o.
 * When the returned w.k_2 has b equal to 2, it passes the size from layout.b and the result's a
 * value to query.p. invoke makes a fresh copy through create and starts it with Unit.
 */
package app.ui.compose2

import kotlin.Unit
import kotlin.jvm.functions.Function2

class FetchAndNotifyCoroutine(
    val layout: o1_2,
    val startSize: Long,
    val query: q1_2,
    completion: wl.a_2<Any?>?,
) : yl.i_2(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 before the suspending call and 1 after it; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: wl.a_2<*>,
    ): wl.a_2<Unit> = FetchAndNotifyCoroutine(layout, startSize, query, completion as wl.a_2<Any?>)

    override fun invoke(
        o: Any?,
        o2: Any?,
    ): Any? = (create(o as to.h0_2, o2 as wl.a_2<*>) as FetchAndNotifyCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val currentQuery = query
        val currentLayout = layout
        when (label) {
            0 -> {
                sl.q_2.b(value)
                val animatable = currentLayout.a
                val targetSize = v2.k_2(startSize)
                val animationSpec = currentQuery.o
                // Set before the call, so that a resume after suspension enters branch 1 instead
                // of calling again.
                label = 1
                value = w.d_2.b(animatable, targetSize, animationSpec, null, null, this, 12)
                if (value === xl.a_2.COROUTINE_SUSPENDED) {
                    return xl.a_2.COROUTINE_SUSPENDED
                }
            }
            1 -> sl.q_2.b(value)

            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        val animationResult = value as w.k_2
        if (animationResult.b == 2) {
            val listener = currentQuery.p
            // With no listener the result is dropped, and the coroutine still finishes with Unit.
            if (listener != null) {
                val size = currentLayout.b
                listener.invoke(v2.k_2(size), animationResult.a.getValue())
            }
        }
        return Unit
    }
}
