/*
 * Builds a dismissible prompt inside one restart group. While visible is true, a full-width dark
 * column stacks the tilt icon, the label row and a rounded OK button. While it is false, the group
 * composes nothing but still registers LandscapeHintContent, so a later change of visible
 * recomposes the prompt with the same arguments.
 */
package app.panels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontWeight
import app.widgets.promptContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.compose.LandscapeHintContent
import app.compose.TiltIconContent
import app.compose.TiltPromptLabel
import app.compose.render
import app.theme.ColorPalette
import com.melnora.simplysingdroid.R

/**
 * The prompt of a landscape screen held upright, shown while [visible]: the first commit's tilt icon
 * ([TiltIconContent], half of [iconSize] wide) over its icon-and-label row ([TiltPromptLabel]) asking to
 * turn the phone, and its OK ([promptContent]), which calls [onDismiss]. LandscapeHintContent restarts it.
 */
fun TiltPromptOverlay(
    onDismiss: () -> Unit, modifier: Modifier, visible: Boolean, iconSize: Float,
    composer: Composer, changed: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1425436512)
    restartComposer.render {
        // With visible false nothing is emitted, so the prompt takes no space in its parent.
        if (visible) {
            Column(
                modifier.fillMaxWidth().background(ColorPalette.darkSecondary).padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TiltIconContent(iconSize)(currentComposer, 0)
                // The vector is loaded from resources on each composition of this branch and
                // handed to the label row with its text.
                val icon = ImageVector.vectorResource(R.drawable.ic_tilt_to_landscape)
                TiltPromptLabel(Modifier, true, 0f, icon, "Turn your phone to landscape", 0)(currentComposer, 0)
                // Both of the button's colours are passed as the raw packed values of palette
                // colours, converted with toLong. Its click goes straight to onDismiss, so hiding
                // the prompt is left to the caller through visible.
                promptContent(
                    Modifier, "OK", true, FontWeight.Bold, 16f, ColorPalette.backgroundPrimary.value.toLong(), 64f, 36f,
                    ColorPalette.lightSecondary.value.toLong(), PaddingValues(horizontal = 16.dp, vertical = 8.dp), null,
                    RoundedCornerShape(18.dp), onDismiss, currentComposer, 0, 0, 0,
                )
            }
        }
    }
    // The restart lambda receives the same caller arguments and flags, so a recomposition rebuilds
    // the prompt exactly as it was last called.
    restartComposer.endRestartGroup()?.updateScope(LandscapeHintContent(onDismiss, modifier, visible, iconSize, changed, defaults))
}
