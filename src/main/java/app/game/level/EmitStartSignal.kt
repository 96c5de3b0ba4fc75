package app.game.level

import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import kotlinx.coroutines.CoroutineScope

/** Emits `true` to the view model's events flow. */
class EmitStartSignal(
    val viewModel: StaticLevelViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs under runBlocking, so the caller's thread waits until emit returns.
        viewModel.events.emit(true)
    }
}
