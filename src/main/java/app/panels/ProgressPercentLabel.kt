/*
 * Renders a bold integer percentage whose animation state Compose keeps inside a restart group.
 * The label either tweens or jumps to each new target, and OverlayContent recomposes it with the
 * same arguments.
 */
package app.panels

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.OverlayContent
import app.compose.render
import app.theme.ColorPalette
import app.ui.scaledFontSize

/**
 * A percentage ("40%") counting up to [percent] over [durationMillis] when [animate], else shown at once;
 * [onFinished] runs as it arrives. OverlayContent restarts it.
 */
fun progressPercentLabel(
    percent: Int, onFinished: () -> Unit, modifier: Modifier, animate: Boolean, durationMillis: Float,
    composer: Composer, changed: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(1730913325)
    restartComposer.render {
        // On the first composition the target is shown at once. Later changes animate, so moving
        // from 40 to 100 counts up over the tween. durationMillis is truncated, so 799.9f gives
        // 799 ms. With snap() each change ends at once, so onFinished still runs after it.
        val shown = animateIntAsState(
            percent, if (animate) tween(durationMillis.toInt()) else snap(), label = "percent", finishedListener = { onFinished() },
        )
        Text("${shown.value}%", modifier, ColorPalette.lightSecondary, scaledFontSize(18), fontWeight = FontWeight.Bold)
    }
    // A null result means this group read nothing that can change, so no restart scope is
    // registered.
    restartComposer.endRestartGroup()?.updateScope(OverlayContent(percent, onFinished, modifier, animate, durationMillis, changed, defaults))
}
