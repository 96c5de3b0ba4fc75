package app.game.controls

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.render
import app.game.level.IconButtonContent
import app.theme.ColorPalette

/**
 * A round control of the static level (PlaybackControlsContent): the drawable [drawableRes] in the accent
 * colour, tapped for [onClick], read out as [contentDescription]. Bit 2 of [defaultFlags] leaves the
 * modifier to its default. Its restart lambda is IconButtonContent.
 */
fun IconButton(
    drawableRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    contentDescription: String?,
    composer: Composer,
    changedFlags: Int,
    defaultFlags: Int,
) {
    val restartComposer = composer.startRestartGroup(-1422876112)
    restartComposer.render {
        androidx.compose.material3.IconButton(onClick, modifier.takeIf { defaultFlags and 4 == 0 } ?: Modifier) {
            Icon(painterResource(drawableRes), contentDescription, tint = ColorPalette.lightSecondary)
        }
    }
    restartComposer.endRestartGroup()?.updateScope(IconButtonContent(drawableRes, onClick, modifier, contentDescription, changedFlags, defaultFlags))
}
