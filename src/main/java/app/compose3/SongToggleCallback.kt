/*
 * Reports the song exit to the view model and pauses playback. It then forwards the value, the
 * index and both note fractions, read after pausing, to the callback.
 */
package app.compose3

import com.melnora.simplysingdroid.ui.game.song.SongViewModel

class SongToggleCallback(
    private val model: SongViewModel,
    private val songId: String,
    private val callback: (Boolean, Int, Any?, Any?) -> Unit,
    private val index: Int,
    private val variant: Int
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        model.onSongExited(songId, value)
        model.pausePlayback()
        callback(value, index, model.getDetectedNoteFraction(), model.getLockedNoteFraction())
    }
}
