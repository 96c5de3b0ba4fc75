package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.render
import app.dalteza.ComposableWrapper
import app.speech.SpeechMode
import app.theme.ColorPalette
import audio.pitch.VoiceType

/** The voice screens' pitch parts, in the decompiled calling convention. */
object PitchComponents {
    /**
     * One voice type to pick (the voice type pickers of the speech and range results): its name at
     * [size] sp; a click while [enabled] gives [voiceType] to [onSelect], then runs [callback]. The
     * one not [enabled] (the voice type shown) is marked. ComposableWrapper 0 restarts it.
     */
    @JvmStatic
    fun CoroutineLaunchers(
        voiceType: VoiceType,
        speech: SpeechMode,
        size: Float,
        enabled: Boolean,
        onSelect: (VoiceType) -> Unit,
        callback: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-700155342)
        restartComposer.render {
            Text(
                (if (enabled) "" else "✓ ") + voiceType.label,
                Modifier.fillMaxWidth().clickable(enabled = enabled) { onSelect(voiceType); callback() }.padding(12.dp),
                color = if (enabled) ColorPalette.backgroundPrimaryFont else ColorPalette.highlight,
                fontSize = size.sp
            )
        }
        restartComposer.endRestartGroup()?.updateScope(
            ComposableWrapper(voiceType, speech, size, enabled, onSelect, callback, changed, defaults)
        )
    }
}
