package labels

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.render
import app.journey.nav.ComposableContentWrapper
import app.theme.ColorPalette

/**
 * The text of the string resource [labelResId], as a body text when [style] is 0, else as a title.
 * Bit 2 of [defaults] marks the modifier as defaulted; ComposableContentWrapper 0 restarts it.
 */
fun ResourceLabel(style: Int, labelResId: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(-1702245396)
    val labelModifier = modifier.takeIf { defaults and 4 == 0 } ?: Modifier
    restartComposer.render {
        val typography = MaterialTheme.typography
        Text(
            stringResource(labelResId), labelModifier, color = ColorPalette.backgroundSecondaryFont,
            style = if (style == 0) typography.bodyMedium else typography.titleMedium,
        )
    }
    restartComposer.endRestartGroup()?.updateScope(ComposableContentWrapper(style, labelResId, labelModifier, changed, defaults, 0))
}
