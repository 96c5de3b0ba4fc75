package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import components.SessionComponents

/**
 * The playlist player's call of the song screen (app/playlist/PlaylistScreenContent), by its
 * argument names: [SessionComponents.SongScreen].
 */
fun renderSong(
    songId: String,
    isJourney: Boolean,
    transposition: Int,
    initialPosition: Float,
    modifier: Modifier?,
    onExit: () -> Unit,
    onFinished: (Int, Float, Float) -> Any?,
    onChangeKey: (String, Int, Float) -> Any?,
    inPlaylist: Boolean,
    onNextSong: (() -> Unit)?,
    onPreviousSong: (() -> Unit)?,
    viewModel: SongViewModel?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) = SessionComponents.SongScreen(
    songId, isJourney, transposition, initialPosition, modifier, onExit, onFinished, onChangeKey,
    inPlaylist, onNextSong, onPreviousSong, viewModel, composer, changed, changed1, defaults
)
