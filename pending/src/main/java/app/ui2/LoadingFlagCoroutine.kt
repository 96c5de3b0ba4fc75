package app.ui2

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class LoadingFlagCoroutine(
    val viewModel: t2_2,
    val session: MutatePriority,
    val block: suspend y.t_2.() -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag stays set while the block holds the mutex.
        viewModel.j.value = true
        try {
            // The block runs under viewModel.o; the flag below is cleared however the block ends.
            viewModel.o.mutateWith(viewModel.n, session, block)
        } finally {
            viewModel.j.value = false
        }
    }
}
