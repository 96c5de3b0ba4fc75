/*
 * Makes a click action that marks the singing session screen as selected and then starts the
 * session for the song, track and start position.
 */
package app.melody.ui

import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel

/**
 * songData may be null when the action is built, but it must be non-null when the action runs,
 * because its id is read with !!.
 */
internal fun SongViewModel.SessionStartAction(
    sessionClickAction: (String, Int, Float) -> Unit,
    songData: SongData?,
    trackIndex: Int,
    startPositionSeconds: Float,
    type: Int
): () -> Unit =
    {
        onScreenSelected("singing_session")
        sessionClickAction(songData!!.id, trackIndex, startPositionSeconds)
    }
