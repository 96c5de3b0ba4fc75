/*
 * Makes a click action that logs a toggle_singer button event with the song id for the given
 * screen, then cycles the volume.
 */
package app.melody.ui

import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import analytics.StringParam

internal fun SongViewModel.SingerToggleAction(screenName: String, songId: String): () -> Unit = {
    logButtonEvent(
        eventName = "toggle_singer", screenName = screenName,
        parameters = mutableMapOf("song_id" to StringParam(songId)),
    )
    cycleVolume()
}
