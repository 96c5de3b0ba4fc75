/*
 * Renders the song at a lazy-list index as a playlist item, wiring its click to a
 * ScreenContentLambda with action code 9 and its remove button to the view model's askToRemove.
 */
package app.playlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.song.SongItemState
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import app.render.ScreenContentLambda

@OptIn(ExperimentalPermissionsApi::class)
data class PlaylistItemContent(
    val songs: List<SongData>,
    val chosenTransposition: MutableState<SongItemState?>,
    val viewModel: PlaylistViewModel,
    val currentRoute: MutableState<Any?>,
    val navController: PermissionState
): ComposableAction1<LazyItemScope, Int> {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val song = songs[i]
        // chosenTransposition.value is read during composition, so a change to it recomposes every
        // item; a new ScreenContentLambda is built on each click and invoked with the clicked song
        // and a null second argument.
        PlaylistItem(
            song,
            chosenTransposition.value,
            true,
            { clickedSong -> ScreenContentLambda(viewModel, currentRoute, navController, 9).invoke(clickedSong, null) },
            { removedSong -> viewModel.askToRemove(removedSong) },
            Modifier.padding(bottom = 8.dp),
            isExplicit = song.explicit
        )
    }
}
