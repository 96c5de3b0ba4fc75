package app.billing.flow

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/**
 * What a DisposableEffect of the first commit does when its composable leaves (the first commit names
 * it but doesn't hold it): [kind] picks the target's clean-up. Kind 13 (the video surface's effect,
 * `app.ui.video.PlayerViewFactory` 1) releases the video's player.
 */
class DisposeHandler(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            13 -> (target as Player).release()
        }
    }
}
