package app.ui.common

import androidx.compose.foundation.Canvas
import app.dalteza.TextPlacement
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import app.dalteza.PitchDrawer
import app.dalteza.WaveformContent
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
     * [size] sp; a click while [enabled] gives [voiceType] to [onSelect] (TextPlacement 12), then runs [callback]. The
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
                Modifier.fillMaxWidth().clickable(enabled = enabled) { TextPlacement(onSelect, 12, voiceType).invoke(); callback() }.padding(12.dp),
                color = if (enabled) ColorPalette.backgroundPrimaryFont else ColorPalette.highlight,
                fontSize = size.sp
            )
        }
        restartComposer.endRestartGroup()?.updateScope(
            ComposableWrapper(voiceType, speech, size, enabled, onSelect, callback, changed, defaults)
        )
    }

    /**
     * The meter's bar under the shouts' marks (the range test's high chest step): a rounded bar
     * filled with [fillColor], outlined [strokeWidth] px in [strokeColor]. PitchDrawer restarts it.
     */
    @JvmStatic
    fun PitchLevelBar(fillColor: Color, strokeWidth: Float, strokeColor: Color, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(1203811562)
        restartComposer.render {
            Canvas(Modifier.fillMaxWidth().height(8.dp)) {
                val radius = CornerRadius(size.height / 2, size.height / 2)
                drawRoundRect(fillColor, cornerRadius = radius)
                drawRoundRect(strokeColor, cornerRadius = radius, style = Stroke(strokeWidth))
            }
        }
        restartComposer.endRestartGroup()?.updateScope(PitchDrawer(strokeWidth, changed, defaults, fillColor, strokeColor))
    }

    /**
     * The voice's [imageVector] in [color1] inside a round outline in [color2] whose width follows
     * [amplitude] (0 to 1, the take's volume in the high chest step). WaveformContent restarts it.
     */
    @JvmStatic
    fun OutlinedActionCard(
        imageVector: ImageVector, amplitude: Float, color1: Color, color2: Color, modifier: Modifier,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1467221930)
        restartComposer.render {
            Box(
                modifier.size(56.dp).border((1f + 7f * amplitude.coerceIn(0f, 1f)).dp, color2, CircleShape),
                contentAlignment = Alignment.Center
            ) { Icon(imageVector, contentDescription = null, tint = color1) }
        }
        restartComposer.endRestartGroup()?.updateScope(
            WaveformContent(imageVector, amplitude, color1, color2, modifier, changed, defaults)
        )
    }
}
