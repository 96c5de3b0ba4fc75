package tasks

import executors.AppExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLaunchers {
    /** Runs [block] in the background, outside any screen's lifetime. */
    fun runTask(block: suspend CoroutineScope.() -> Unit): Job = AppExecutors.scope().launch(Dispatchers.IO, block = block)
}
