package app.melody.ui

import androidx.media3.common.Player
import com.melnora.simplysingdroid.ui.game.song.SongViewModel

/**
 * Listens to one of the song's players (0 the track, 1 the vocals, 2 the lead): each time a player
 * is ready it counts towards starting playback.
 */
class PlayerListener(private val viewModel: SongViewModel, private val index: Int) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            SongViewModel.onPlayerReady(viewModel)
        }
    }
}
