/*
 * Suspending block that shows message through the given SnackbarHostState; showSnackbar suspends
 * until the snackbar is dismissed or acted on.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

private class SubmitRequestCoroutine(
    private val messenger: SnackbarHostState,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        messenger.showSnackbar(message)
    }
}
