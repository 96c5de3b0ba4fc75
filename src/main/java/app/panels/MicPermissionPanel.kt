@file:OptIn(ExperimentalPermissionsApi::class)

package app.panels

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.SlideInPanelContent
import app.compose.render
import app.theme.ColorPalette
import app.ui.compose.ContentLambda
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * The speech check's panel under its passage, over the microphone's [permission] (`speechscreen.SpeechDetectionScreen.content`
 * hands it what the first commit's `v.l_2` 5 gives): [text], the instruction or the last take's message (ContentLambda 3's caption); the button that
 * starts a take, [onStart], while the microphone may be used ([enabled]; a take started without it allowed is asked
 * for by the screen, SpeechDetectionContinuation); after repeated failed takes ([showHint]) a pointer to the
 * screen's Skip in [hintColor]; [bottomPadding] dp below. [onPlay], [onCancel] and [onAction] (the take's stop,
 * cancel and finish), [onPause] (the microphone's answer), [onResume] (the listening flag) and [listening] are the
 * panel's other callbacks and state, which it doesn't show. Restarted by app/compose/SlideInPanelContent.
 */
fun micPermissionPanel(
    text: String, permission: PermissionState, onStart: () -> Unit, onPlay: () -> Unit, onCancel: () -> Unit,
    onAction: () -> Unit, onPause: (Any?) -> Unit, onResume: (Any?) -> Unit, modifier: Modifier, bottomPadding: Float,
    textColor: Color?, hintColor: Color?, enabled: Boolean, showHint: Boolean, listening: Boolean,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1503116264)
    restartComposer.render {
        Column(
            modifier.padding(bottom = bottomPadding.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The instruction or message in two centred lines, faded in as it changes (app.ui.compose.ContentLambda's caption).
            val column = this
            AnimatedContent(text, label = "instruction") { ContentLambda(3, column)(this, it, currentComposer, 0) }
            Button(onClick = onStart, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text("Start recording") }
            if (showHint) Text("Having trouble? Skip lets you go on without it.", color = hintColor ?: ColorPalette.highlight)
        }
    }
    restartComposer.endRestartGroup()?.updateScope(
        SlideInPanelContent(
            text, permission, onStart, onPlay, onCancel, onAction, onPause, onResume, modifier, bottomPadding, textColor,
            hintColor, enabled, showHint, listening, changed, changed1, defaults,
        )
    )
}
