/*
 * Navigates to the selected song's screen, then clears the view model's selection and position.
 */
package app.playlist

import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

data class PlaylistPlayerStartCoroutine(
    val selectedSongId: State<String?>,
    val navController: NavHostController,
    val viewModel: PlaylistSongsPlayerViewModel,
    val position: State<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Nothing happens when no song is selected.
        val currentSongId = selectedSongId.value ?: return

        val entry = viewModel.progressManager.getLibrarySong(currentSongId)
        val transposition = entry?.transposition
        // With id abc, no stored transposition and position 12.5 this yields
        // playlist_song/abc/false/0?initialPosition=12.5; position is read here, before the reset
        // below.
        val route =
            "playlist_song/$currentSongId/false/" + "${transposition ?: 0}?initialPosition=${position.value}"
        navController.navigate(
            route
        )
        viewModel.selectedSongId.value = null
        viewModel.position.value = 0f // reset position
    }
}
