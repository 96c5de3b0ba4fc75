package app.melody.ui

import com.melnora.simplysingdroid.ui.game.song.SongViewModel

class ViewModelActionRunner(
    private val viewModel: SongViewModel,
    private val songId: String,
    private val callback: () -> Unit,
    private val mode: Int
) : Function0<Unit> {
    /**
     * The callback runs only after the song's exit is logged and the song is stopped.
     */
    override fun invoke() {
        viewModel.onSongExited(songId, false)
        viewModel.pausePlayback()
        callback()
    }
}
