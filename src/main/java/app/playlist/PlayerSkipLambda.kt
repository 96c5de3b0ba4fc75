/*
 * Handles the player's skip buttons: action 0 tracks the tap and plays the next song, any other
 * value tracks it and steps back one song.
 */
package app.playlist

import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel

data class PlayerSkipLambda(
    val viewModel: PlaylistSongsPlayerViewModel,
    val currentRoute: String,
    val action : Int
) : () -> Unit {
    override fun invoke() {
        when(action){
            0 -> {
                viewModel.trackButton("next_song_button",currentRoute)
                viewModel.playNextSong()
            }
            else ->{
                viewModel.trackButton("previous_song_button",currentRoute)
                val index = viewModel.songs.indexOf(viewModel.currentSong)
                // Stepping back wraps: with 3 songs, index 0 or a song not in the list (index -1)
                // selects songs[2]; the list must be non-empty.
                viewModel.currentSong =
                    if (index > 0) viewModel.songs[index - 1] else viewModel.songs[viewModel.songs.size - 1]
                viewModel.selectedSongId.value = viewModel.currentSong?.id
            }
        }
    }
}
