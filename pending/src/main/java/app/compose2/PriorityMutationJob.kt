/*
 * Runs a suspend block as the single active mutation recorded in a shared MutationHolder. The
 * calling coroutine's Job and the owner key form a MutationToken, which is swapped into
 * holder.state by compare-and-set. The swap is refused only when the installed token has a
 * strictly higher priority. Whatever token was replaced has its job cancelled, and
 * holder.continuation.lock is called before the block runs. When the block finishes or fails, the
 * slot is cleared only if it still holds this token, and unlock is called last.
 */
package app.compose2

import app.dispatch2.MutationKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class PriorityMutationJob(
    private val owner: MutationKey,
    private val holder: MutationHolder,
    private val block: suspend () -> Any?,
) {

    suspend fun CoroutineScope.run(): Any? {
        // The non-null assertion requires the scope's context to carry a Job, since the token
        // needs it so a later mutation can cancel this one.
        val job = (this.coroutineContext[Job])!!
        val token = MutationToken(owner, job)
        var current: MutationToken?
        // Install this mutation, retrying while another one swaps in concurrently.
        do {
            current = holder.state.get()
            // Equal priority does not throw, so a newcomer with the same priority displaces the
            // running mutation.
            if (current != null && token.priority < current.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }

            var exchanged = false
            // Retries the swap only while the slot still shows the snapshot; if another token
            // appears, the outer loop re-reads it and re-checks priority against it.
            do {
                if (holder.state.compareAndSet(current, token)) {
                    exchanged = true
                }
            } while (!exchanged && holder.state.get() == current)
        } while (!exchanged)

        // The previous job is cancelled only after this token is installed, so the slot never
        // points at a cancelled mutation.
        current?.job?.cancel()
        holder.continuation.lock(null)

        try {
            try {
                return block()
            } finally {
                // Clear the slot only if it still holds this mutation.
                do {
                    // A newer mutation may already have replaced this token; in that case the slot
                    // is left alone so the newer one is not erased.
                    if (holder.state.compareAndSet(token, null)) {
                        break
                    }
                } while (holder.state.get() == token)
            }
        } finally {
            holder.continuation.unlock(null)
        }
    }
}
