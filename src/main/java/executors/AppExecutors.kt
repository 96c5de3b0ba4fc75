package executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Background work that outlives any screen. */
object AppExecutors {
    private val appScope = CoroutineScope(SupervisorJob())

    fun scope(): CoroutineScope = appScope
}
