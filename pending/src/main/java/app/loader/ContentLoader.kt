/*
 * Runs a retrying load loop: each attempt builds a result from the two names, the normalized
 * extension and the cache key, then publishes it to the shared state under that state's lock. When
 * the loop gives up, the last error goes to the same state.
 */
package app.loader

import android.content.Context
import com.google.android.gms.internal.measurement.o4_2
import v0.d1_2

// Keeps loading until the state reports success or onRetry declines another attempt.
internal suspend fun ContentLoader(
    onRetry: suspend (retries: Int, error: Throwable) -> Boolean,
    context: Context,
    config: LoadConfig,
    primaryName: String,
    secondaryName: String,
    extension: String,
    cacheKey: String,
    stateHolder: d1_2<ContentState>
) {
    // retries counts failed attempts only, so the first pass skips onRetry and the first failure
    // reaches it as retries = 1.
    var retries = 0
    var error: Throwable? = null

    while (!stateHolder.value.done) {
        if (retries != 0) {
            // error is non-null here because retries rises only in the catch block, which sets
            // error first.
            val shouldRetry = onRetry(retries, error!!)
            if (!shouldRetry) break
        }

        try {
            // A missing leading dot is added: "png" becomes ".png", while ".png" and a blank value
            // pass through unchanged.
            val result = o4_2.c(
                context,
                config,
                o4_2.b(primaryName),
                o4_2.b(secondaryName),
                extension.let { ext ->
                    if (ext.isBlank() || ext.startsWith(".")) ext else ".$ext"
                },
                cacheKey
            )

            stateHolder.value.apply {
                // closed is read under the state's own lock, so a result is never published to a
                // state that was closed while this attempt ran.
                synchronized(this) {
                    if (!closed) {
                        composition.value = result
                        recomposer.addComposition(result)
                    }
                }
            }
        } catch (e: Throwable) {
            error = e
            retries++
        }
    }

    // Only the last caught error is reported, and only if the state is neither done nor closed;
    // closed is checked again under the lock.
    if (!stateHolder.value.closed && !stateHolder.value.done) {
        error?.let { ex ->
            stateHolder.value.apply {
                synchronized(this) {
                    if (!closed) {
                        errorState.value = ex
                        recomposer.failLoad(ex)
                    }
                }
            }
        }
    }
}
