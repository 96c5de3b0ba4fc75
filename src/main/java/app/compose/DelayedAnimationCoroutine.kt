/*
 * Coroutine body that, when the timeMs flag is true, waits half a second and then animates
 * intensity to min using the max spec; a false flag ends it at once.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAnimationCoroutine(val intensity: Animatable<Float, AnimationVector1D>, val min: Float, val max: AnimationSpec<Float>, val timeMs: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(c: CoroutineScope) {
        if (!timeMs.value) return
        // Cancelling the coroutine during this wait ends it before the animation starts.
        delay(500L)
        intensity.animateTo(min, max)
    }
}
