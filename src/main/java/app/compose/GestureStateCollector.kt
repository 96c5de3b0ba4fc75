/*
 * Flow collector that turns press interactions into UI state. A press clears the color, sets the
 * flag and puts threshold into next. A release or cancel restores the dark secondary color,
 * animates the value back to zero, clears the flag and puts onWarning into next. Release and
 * cancel differ only in which callback they run last. Interactions of other kinds match no branch
 * and change nothing.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import kotlinx.coroutines.flow.FlowCollector

class GestureStateCollector(label: String, val threshold: Color?, val onActive: () -> Unit, val onNormal: Animatable<Float, AnimationVector1D>, val onWarning: Color?, val onDragStart: () -> Unit, val onDragEnd: () -> Unit, val onStateChange: MutableState<Color>, val current: MutableState<Boolean>, val next: MutableState<Color?>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        return collectState(value)
    }
    suspend fun collectState(`it`: Interaction) {
        when (`it`) {
            is PressInteraction.Press -> {
                onStateChange.value = Color.Transparent
                current.value = true
                next.value = threshold
                onActive()
            }
            is PressInteraction.Release -> {
                onStateChange.value = ColorPalette.darkSecondary
                // animateTo suspends, so the flag reset, the color swap and the callback below run
                // only after it returns.
                onNormal.animateTo(0f)
                current.value = false
                next.value = onWarning
                onDragStart()
            }
            is PressInteraction.Cancel -> {
                onStateChange.value = ColorPalette.darkSecondary
                onNormal.animateTo(0f)
                current.value = false
                next.value = onWarning
                onDragEnd()
            }
        }
    }
}
