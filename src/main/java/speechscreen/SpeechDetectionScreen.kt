@file:OptIn(ExperimentalPermissionsApi::class)

package speechscreen

import android.Manifest
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.render
import app.panels.micPermissionPanel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import speechstate.SpeechDetectionStatus

/** The speech check's record panel as the first commit's `v.l_2` 5 shows it. */
object SpeechDetectionScreen {
    /**
     * [text] (the instruction or the last take's message) over the microphone button of `app.panels.micPermissionPanel`:
     * [onStart] starts a take and tells [onListening] (the listening overlay then shows until the take ends), [onStop],
     * [onFinish] and [onCancel] end it; the microphone's answer goes to [onPermissionResult]. Left to their defaults
     * (bits 8 to 14 of [defaults]) the modifier fills the width, the panel keeps 16 dp below, the colours are the
     * palette's, the hint and the button's state follow [status] and [listening] is false.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun content(
        text: String, status: SpeechDetectionStatus, onStart: () -> Unit, onStop: () -> Unit, onFinish: () -> Unit,
        onCancel: () -> Unit, onPermissionResult: (Any?) -> Any?, onListening: Function1<*, *>, modifier: Modifier?,
        bottomPadding: Float, textColor: Color?, hintColor: Color?, showHint: Boolean, enabled: Boolean, listening: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1858741077)
        restartComposer.render {
            val setListening = onListening as (Any?) -> Any?
            val permission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { onPermissionResult(it) }
            micPermissionPanel(
                text, permission, {
                    onStart()
                    setListening(true)
                }, onStop, onCancel, onFinish, { onPermissionResult(it) }, { setListening(it) },
                modifier.takeIf { defaults and 256 == 0 } ?: Modifier.fillMaxWidth(),
                if (defaults and 512 == 0) bottomPadding else 16f,
                textColor.takeIf { defaults and 1024 == 0 }, hintColor.takeIf { defaults and 2048 == 0 },
                if (defaults and 8192 == 0) enabled else status.micEnabled,
                if (defaults and 4096 == 0) showHint else status.showHelp,
                defaults and 16384 == 0 && listening,
                currentComposer, 0, 0, 0,
            )
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            content(
                text, status, onStart, onStop, onFinish, onCancel, onPermissionResult, onListening, modifier, bottomPadding,
                textColor, hintColor, showHint, enabled, listening, c, changed or 1, changed1, defaults,
            )
        }
    }
}
