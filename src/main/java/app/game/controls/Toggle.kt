package app.game.controls

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.render
import app.game.level.DelegatingComposable
import app.game.level.PlaybackControlsContent
import com.melnora.simplysingdroid.R

/**
 * The static level's controls (the first commit's PlaybackControlsContent, in an AnimatedContent over
 * [isIdle]): while the level doesn't run PLAY ([onPlay]), RESTART ([onRestart], offered while
 * [retryEnabled]), EXIT ([onExit]) and LISTEN ([onListen]); while it runs pause ([onPause]) and listen.
 * Bit 7 of [defaultFlags] leaves the modifier to its default. Its restart lambda is DelegatingComposable 0.
 */
fun Toggle(
    isIdle: Boolean,
    retryEnabled: Boolean,
    onPlay: () -> Unit,
    onRestart: () -> Unit,
    onExit: () -> Unit,
    onListen: () -> Unit,
    onPause: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changedFlags: Int,
    defaultFlags: Int,
) {
    val restartComposer = composer.startRestartGroup(-1707153532)
    restartComposer.render {
        val controls = PlaybackControlsContent(
            modifier.takeIf { defaultFlags and 128 == 0 } ?: Modifier, onPlay, 0, if (retryEnabled) onRestart else ({}),
            onExit, R.drawable.round_listen, onListen, onPause,
        )
        AnimatedContent(isIdle, label = "levelControls") { idle -> controls(this, idle, currentComposer, 0) }
    }
    restartComposer.endRestartGroup()?.updateScope(
        DelegatingComposable(isIdle, retryEnabled, onPlay, onRestart, onExit, onListen, onPause, modifier, changedFlags, defaultFlags)
    )
}
