package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * A button whose label takes [pressedColor] while pressed (written; the first commit's button that runs its
 * CollectGesturesCoroutine isn't held): the first commit's GestureStateCollector turns the presses into its background,
 * pressed flag and label colour, and DelayedAnimationCoroutine eases the press's swell back half a second after it.
 */
@Composable
fun PressedColorButton(label: String, color: Color, pressedColor: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val source = remember { MutableInteractionSource() }
    val swell = remember { Animatable(0f) }
    val background = remember { mutableStateOf(ColorPalette.darkSecondary) }
    val pressed = remember { mutableStateOf(false) }
    val labelColor = remember { mutableStateOf<Color?>(color) }
    LaunchedEffect(source, block = CollectGesturesCoroutine(
        source, label, pressedColor, {}, swell, color, {}, {}, background, pressed, labelColor,
    ))
    LaunchedEffect(pressed.value) {
        if (pressed.value) swell.animateTo(0.05f)
        DelayedAnimationCoroutine(swell, 0f, tween(200), pressed)(this)
    }
    Box(
        modifier.graphicsLayer { scaleX = 1f + swell.value; scaleY = 1f + swell.value }
            .background(background.value, RoundedCornerShape(24.dp))
            .clickable(source, null, role = Role.Button, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 10.dp),
    ) { Text(label, color = labelColor.value ?: color) }
}
