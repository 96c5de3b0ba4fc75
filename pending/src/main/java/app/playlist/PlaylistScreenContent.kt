package app.playlist

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel

data class PlaylistScreenContent(
    val navController: () -> Unit,
    val viewModel : PlaylistSongsPlayerViewModel,
    val currentRoute: String,
    val onPlaySong: (String, Int, Float) -> Unit
): Content {
    @Composable
    override fun Screen(backStackEntry: NavBackStackEntry) {
            // getBoolean, getInt and getFloat already return false, 0 and 0f for a missing key;
            // these fallbacks only matter when arguments is null.
            PlaylistPlayerScreen(
                songId = backStackEntry.arguments?.getString("songId") ?: "",
                isJourney = backStackEntry.arguments?.getBoolean("isJourney") ?: false,
                transposition = backStackEntry.arguments?.getInt("transposition") ?: 0,
                offset = backStackEntry.arguments?.getFloat("initialPosition") ?: 0f,
                onBackClicked = navController,
                onShareClicked = { viewModel.onShareClicked(currentRoute) },
                onSongEnded = { viewModel.onSongEnded(currentRoute, onPlaySong) },
                isActive = true,
                onNextClicked = PlayerSkipLambda(viewModel,currentRoute,0),
                onPreviousClicked = PlayerSkipLambda(viewModel,currentRoute,1)
            )
    }
}
