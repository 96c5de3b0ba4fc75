/*
 * Handles one e4.o_2 message: an e4.m_2 checks the current g.value and may call f() or fail, while
 * an e4.n_2 goes to e4.i0_2.b.
 */
package app.env

suspend fun e4.i0_2.stateObserverLoop(message: e4.o_2) {
    when (message) {
        is e4.m_2 -> {
            val state = g.value
            when {
                state is e4.c_2 -> Unit
                state is e4.j_2 -> {
                    // Identity check, so f() runs only when the state is the very object carried
                    // in message.a, not merely an equal one.
                    if (state === message.a) f()
                }
                state == e4.k0_2.a -> f()
                state is e4.i_2 -> error("Can't read in final state.")
                else -> Unit
            }
        }
        is e4.n_2 -> e4.i0_2.b(this, message)
    }
}
