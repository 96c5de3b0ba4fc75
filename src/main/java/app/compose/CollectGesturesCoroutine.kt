/*
 * Coroutine body that feeds every interaction from onActive's stream into a GestureStateCollector,
 * so presses, releases and cancels update the shared colors, flag and animation.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class CollectGesturesCoroutine(val onActive: MutableInteractionSource, val onNormal: String, val onWarning: Color?, val onDragStart: () -> Unit, val onDragEnd: Animatable<Float, AnimationVector1D>, val onStateChange: Color?, val current: () -> Unit, val next: () -> Unit, val completion: MutableState<Color>, val alpha: MutableState<Boolean>, val previous: MutableState<Color?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(c: CoroutineScope) {
        // Arguments map by position, so the names shift: onNormal becomes the collector's label,
        // onWarning its threshold, and onDragStart its onActive.
        val size = GestureStateCollector(onNormal, onWarning, onDragStart, onDragEnd, onStateChange, current, next, completion, alpha, previous)
        return onActive.interactions.collect(size)
    }
}
