/*
 * Reads the current count from a Compose state, subtracts one and passes the result with the store
 * to a static call.
 */
package app.journey.nav

import androidx.compose.runtime.State

class DecrementCountJob(
    private val store: c0.f0_2,
    private val countState: State<Int>,
) {
    suspend fun execute() {
        val count = countState.value - 1
        c0.f0_2.g(store, count)
    }
}
