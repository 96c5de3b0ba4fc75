/*
 * Draws a Material3 slider thumb for a given SliderState, sized as a square and tinted with the
 * app accent, and skips the work when Compose reports no change.
 */
package app.melody.ui

import app.theme.AppColors
import androidx.compose.ui.unit.DpSize
import kotlin.Function3
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.compose.render

@OptIn(ExperimentalMaterial3Api::class)
internal class LabelContent(
    private val size: Float,
    private val padding: MutableInteractionSource,
    private val flags: Int
) : Function3<SliderState, Composer, Int, Unit> {
    override fun invoke(state: SliderState, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            // For example, changed 0x10 masks to 16 and skips if the composer allows it, while
            // 0x11 masks to 0x11 and draws.
            composer.skipToGroupEnd()
        } else composer.render {
            val defaults = SliderDefaults
            // Both sides use size, so 24f gives a 24.dp by 24.dp thumb.
            val packedSize = DpSize(size.dp, size.dp)
            val accent = AppColors.accent
            // The accent fills both the thumb and the active track.
            val colors: SliderColors = defaults.colors(accent, accent, inactiveTrackColor = AppColors.track)
            defaults.Thumb(padding, colors = colors, thumbSize = packedSize)
        }
    }
}
