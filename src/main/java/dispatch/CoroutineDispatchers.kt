package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {
    /** Disk and network work. */
    val background: CoroutineDispatcher = Dispatchers.IO
}
