/*
 * Feeds each value from the view model's eventsFlow into a PulseAnimationCollector that drives
 * animator; start returns only when the flow completes or its coroutine is cancelled.
 */
package app.game.level

import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class LevelStateCollector(
    private val viewModel: StaticLevelViewModel,
    private val animator: Animatable<Float, AnimationVector1D>,
) {
    suspend fun start() {
        viewModel.eventsFlow.collect(PulseAnimationCollector(animator))
    }
}
