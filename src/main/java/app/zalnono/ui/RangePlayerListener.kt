package app.zalnono.ui

import androidx.media3.common.Player
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel

/**
 * Releases a sound of the transposition sweep once it has played: kind 1 the step sound
 * (secondPlayer), any other kind the final sound (thirdPlayer).
 */
class RangePlayerListener(private val model: RangeSelectionViewModel, private val kind: Int) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != Player.STATE_ENDED) return
        if (kind == 1) {
            model.secondPlayer?.release()
        } else {
            model.thirdPlayer?.release()
        }
    }
}
