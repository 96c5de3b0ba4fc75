package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.compose.render
import app.journey.nav.ComposableContentWrapper

/**
 * The drawable resource [imageResId], fitted into its bounds when [scale] is 0, else cropped to fill
 * them. Bit 2 of [defaults] marks the modifier as defaulted; ComposableContentWrapper 1 restarts it.
 */
fun ResourceImage(scale: Int, imageResId: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(-1702245397)
    val imageModifier = modifier.takeIf { defaults and 4 == 0 } ?: Modifier
    restartComposer.render {
        Image(painterResource(imageResId), null, imageModifier, contentScale = if (scale == 0) ContentScale.Fit else ContentScale.Crop)
    }
    restartComposer.endRestartGroup()?.updateScope(ComposableContentWrapper(scale, imageResId, imageModifier, changed, defaults, 1))
}
