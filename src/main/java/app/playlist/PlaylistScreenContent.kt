/*
 * Shows a playlist song screen from the back stack entry's arguments, wiring exit, key change,
 * finish and skip callbacks to the playlist player view model.
 */
package app.playlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import components.SessionComponents
import app.ui.lambdas.ComposeLambda
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel

data class PlaylistScreenContent(
    val navController: () -> Unit,
    val changed: Int,
    val viewModel : PlaylistSongsPlayerViewModel,
    val currentRoute: String,
    val onPlaySong: (String, Int, Float) -> Unit
): Content {
    @Composable
    override fun Screen(backStackEntry: NavBackStackEntry) {
            // Bundle.getBoolean, getInt and getFloat return false or 0 for a missing key, so these
            // fallbacks apply only when the arguments bundle itself is null, while a missing
            // songId becomes an empty string. Finishing a song ignores its three values and plays
            // the next one.
            SessionComponents.SongScreen(
                songId = backStackEntry.arguments?.getString("songId") ?: "",
                isJourney = backStackEntry.arguments?.getBoolean("isJourney") ?: false,
                transposition = backStackEntry.arguments?.getInt("transposition") ?: 0,
                initialPosition = backStackEntry.arguments?.getFloat("initialPosition") ?: 0f,
                modifier = null,
                onExit = navController,
                onChangeKey = ComposeLambda(viewModel, currentRoute, onPlaySong, 6),
                onFinished = { _, _, _ -> viewModel.playNextSong() },
                inPlaylist = true,
                onNextSong = PlayerSkipLambda(viewModel,currentRoute,0),
                onPreviousSong = PlayerSkipLambda(viewModel,currentRoute,1),
                // The modifier (bit 4) and the song's view model (bit 11) are left to their defaults.
                viewModel = null, composer = currentComposer, changed = changed, changed1 = 0, defaults = 0x810
            )
    }
}
