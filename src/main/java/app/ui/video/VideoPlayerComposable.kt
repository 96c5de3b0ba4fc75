/*
 * Replays SessionComponents.VideoPlayerComposableV2 with a captured player, modifier, autoplay and
 * looping switches and content lambda, passing the Composer supplied on each invocation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.video

import androidx.compose.runtime.Composer
import app.ui.components.SessionComponents
import androidx.media3.common.Player as s_2
import androidx.compose.runtime.updateChangedFlags

// Re-runs the video player composable when its scope is recomposed
class VideoPlayerComposable(
    private val player: s_2,
    private val modifier: androidx.compose.ui.Modifier?,
    private val autoPlay: Boolean,
    private val looping: Boolean,
    private val content: Function2<*, *, *>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only changedFlags with its lowest bit set reach the call; the changed argument of invoke
        // is not used.
        SessionComponents.VideoPlayerComposableV2(player, modifier, autoPlay, looping, content, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
