/*
 * Keeps navigation in step with a selected song route. When not busy, and when the selection
 * differs from the last synced value, it records the selection and navigates to it with
 * NavOptionsLambdas.ROUTE_SYNC.
 */
package app.journey.nav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import navoptions.NavOptionsLambdas

class JourneySongSyncCoroutine(
    val songState: MutableState<String>,
    val navController: NavHostController,
    val isBusy: State<Boolean>,
    val selectedSong: State<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!this.isBusy.value) {
            val selected = this.selectedSong
            val value = selected.value
            val current = this.songState
            if (value != current.value) {
                // The selection is recorded before navigating, so a repeated run with the same
                // selection does nothing.
                current.value = selected.value
                this.navController.navigate(selected.value, NavOptionsLambdas.ROUTE_SYNC)
            }
        }
    }
}
