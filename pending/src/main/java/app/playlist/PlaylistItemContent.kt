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
import app.ui.common.ComposableAction

/**
 * Every item shares the same chosenTransposition state and the same click and remove handlers on
 * viewModel.
 */
data class PlaylistItemContent(
    val songs: List<SongData>,
    val chosenTransposition: MutableState<SongItemState?>,
    val viewModel: PlaylistViewModel,
    val currentRoute: MutableState<String>,
    val navController: ComposableAction
): ComposableAction1<LazyItemScope, Int> {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // i must be below songs.size; a larger index throws IndexOutOfBoundsException.
        val song = songs[i]
        PlaylistItem(
            song,
            chosenTransposition.value,
            true,
            { clickedSong -> viewModel.onSongClicked(clickedSong, currentRoute, navController) },
            { removedSong -> viewModel.onRemoveSongClicked(removedSong) },
            Modifier.padding(bottom = 8.dp),
            isExplicit = song.explicit
        )
    }
}
