/*
 * Draws a tappable label row from plain values, turning the Long colours and Float sizes into
 * Compose types while drawing, inside a restart group so the row can be redrawn on its own.
 */
package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.TiltPromptComposable
import app.compose.render

/**
 * A prompt's button: [label] in [fontWeight] at [fontSize] sp and [labelColor] on [background] in [shape], at
 * least [minWidth] by [minHeight] dp with [contentPadding], an icon before it when [iconRes] is given;
 * [onClick] runs on a tap while [enabled]. TiltPromptComposable restarts it.
 */
fun promptContent(
    modifier: Modifier, label: String, enabled: Boolean, fontWeight: FontWeight, fontSize: Float, labelColor: Long,
    minWidth: Float, minHeight: Float, background: Long, contentPadding: PaddingValues, iconRes: Int?, shape: Shape,
    onClick: () -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1052480118)
    restartComposer.render {
        // The order sets the shape: the minimum size comes first, clipping then keeps the
        // background and the tap ripple inside the shape, and padding after clickable leaves the
        // padded border tappable.
        Row(
            modifier.defaultMinSize(minWidth.dp, minHeight.dp).clip(shape).background(Color(background.toULong()))
                .clickable(enabled, onClick = onClick).padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so only the label is announced.
            if (iconRes != null) Image(painterResource(iconRes), null, Modifier.padding(end = 8.dp))
            // toULong keeps the bits, so both Long colours must hold a packed Compose colour
            // value, as Color.value gives, not a plain ARGB integer.
            Text(label, color = Color(labelColor.toULong()), fontSize = fontSize.sp, fontWeight = fontWeight)
        }
    }
    // This is null when nothing inside read state; otherwise TiltPromptComposable is kept to rerun
    // the button with the same arguments.
    restartComposer.endRestartGroup()?.updateScope(
        TiltPromptComposable(
            modifier, label, enabled, fontWeight, fontSize, labelColor, minWidth, minHeight, background, contentPadding,
            iconRes, shape, onClick, changed, changed1, defaults,
        )
    )
}
