/*
 * Works as a two-mode factory chosen by kind: 0 builds a PlayerView bound to the player with its
 * controller hidden, and any other value returns a DisposeHandler for the player.
 */
package app.ui.video

import android.content.Context
import app.billing.flow.DisposeHandler
import androidx.media3.common.Player as s_2
import androidx.media3.ui.PlayerView as i0_2

class PlayerViewFactory(private val player: s_2, private val kind: Int): (Any?) -> Any {
    override fun invoke(p0: Any?): Any = when(kind) {
        0 -> {
            // Throws ClassCastException if the argument is not a Context.
            val playerView = i0_2(p0 as Context)
            playerView.setPlayer(player)
            playerView.setUseController(false)
            // zoom resize mode
            playerView.setResizeMode(4)
            playerView
        }
        else -> { DisposeHandler(13, player) }
    }
}
