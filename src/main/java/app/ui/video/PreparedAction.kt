/*
 * Prepared-media callback whose kind picks the effect: 0 starts the target VideoView, and any
 * other value sets the target MediaPlayer to full volume on both channels.
 */
package app.ui.video

import android.media.MediaPlayer
import android.widget.VideoView

/**
 * The target's type must match the kind, or the cast throws ClassCastException.
 */
class PreparedAction(@JvmField val kind: Int, @JvmField val target: Any) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        when (kind) {
            0 -> (target as VideoView).start()
            else -> (target as MediaPlayer).setVolume(1f, 1f)
        }
    }
}
