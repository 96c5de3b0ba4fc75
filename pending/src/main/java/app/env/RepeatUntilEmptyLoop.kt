/*
 * Each pass calls we.b_2.t with the context of state.b, takes a value from state.d, hands it to
 * the suspend callback in state.c, then decrements the shared counter state.e.
 */
package app.env

import java.util.concurrent.atomic.AtomicInteger

// Keeps consuming queued messages until the pending-message counter drops to zero.
suspend fun to.h0_2.repeatUntilEmptyLoop(state: f8.q_2) {
    var remaining: Int
    // The counter must be positive on entry; from zero the first decrement would reach -1 and the
    // != 0 exit would not stop the loop.
    check((state.e as AtomicInteger).get() > 0)
    do {
        we.b_2.t((state.b as to.h0_2).coroutineContext)
        @Suppress("UNCHECKED_CAST")
        val consumeMessage = state.c as suspend (Any?) -> Any?
        val value = (state.d as vo.k_2).h()
        consumeMessage(value)
        remaining = (state.e as AtomicInteger).decrementAndGet()
    } while (remaining != 0)
    return
}
