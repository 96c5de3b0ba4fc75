/*
 * Runs a one-off action built from stateHolder, courseState and callback. The view model's
 * progressState flag guards it, so later launches of this coroutine skip the action.
 */
package app.journey.nav

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import composables.ComposableFunctionLambda
import kotlinx.coroutines.CoroutineScope

class JourneyViewModelLoadCoroutine(
    val viewModel: JourneyViewModel,
    val stateHolder: State<*>,
    val courseState: SnapshotStateMap<*, *>,
    val callback: (Any) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = ComposableFunctionLambda(this.stateHolder, this.courseState, this.callback, 9)
        val vm = this.viewModel
        val progress = vm.progressState
        // Run the action only once per view model
        if (!(progress.value as Boolean)) {
            // The flag is set before the action runs, so it stays true even if the action throws.
            progress.value = true
            action.invoke()
        }
    }
}
