/*
 * Plays a scale pulse on each true value: a bouncy, lightly damped spring to 1.5, then a default
 * animation back to 1; false values do nothing.
 */
package app.game.level

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.flow.FlowCollector

class PulseAnimationCollector(
    private val animator: Animatable<Float, AnimationVector1D>,
) : FlowCollector<Boolean> {
    /**
     * Suspends until both animations finish.
     */
    override suspend fun emit(isActive: Boolean) = animator.runPulseAnimation(isActive)

    suspend fun Animatable<Float, AnimationVector1D>.runPulseAnimation(isActive: Boolean) {
        if (!isActive) return

        animateTo(1.5f, spring(dampingRatio = 0.2f, stiffness = 1500f))
        animateTo(1f)
    }
}
