package song

import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Applies the position that SongViewModel.seekTo asked for: it waits a moment, in which a newer
 * seek cancels it, then moves the players and the song state there.
 */
class SeekTask(private val model: SongViewModel) : suspend (CoroutineScope) -> Unit {
    // The position asked for, before a playback tick moves the song state on from where the players still are.
    private val position = model.currentPositionFlow.value

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // The players are used from the main thread only.
        withContext(Dispatchers.Main) {
            model.seekPlayers(position)
            model.scrollFraction = position
            model.updateHints(position)
            model.refreshTrackers()
            model.seekPending = false
        }
    }
}
