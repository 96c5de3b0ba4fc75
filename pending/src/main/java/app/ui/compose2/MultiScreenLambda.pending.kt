// The first-commit text of MultiScreenLambda.kt's case 3, which waits here: the journey's lifecycle observer (on
// each resume the flag is set, the journeys reload once a pending unlock applies to a user with full access, and
// JourneyResumeTask is launched). It reads JourneyViewModel's private accountManager and unlockedState, and
// JourneyResumeTask, a suspend body the first commit doesn't hold, whose work on a resume can't be told from its
// arguments (a label, a function and items); no code of the first commit constructs case 3.

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import journey.JourneyResumeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

            3 -> onLifecycleEvent(value as LifecycleOwner, arg as Lifecycle.Event)

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event other than ON_RESUME is ignored. On each resume the flag in callback is set
        // and the resume task is launched, whether or not a reload happens.
        if (event == Lifecycle.Event.ON_RESUME) {
            (callback as MutableState<Boolean>).value = true
            val viewModel = owner as JourneyViewModel
            val hasFullAccess = viewModel.cheatsManager.isEnabled(Cheat.UnlockAllLevels) || viewModel.accountManager.isPremium
            val unlockedState = viewModel.unlockedState
            // Reload the journeys once a pending unlock applies to a user with full access.
            if (unlockedState.value && hasFullAccess) {
                // Cleared before reloading, so a later resume does not reload again unless the
                // flag is set once more.
                unlockedState.value = false
                viewModel.loadCourseJourneys()
            }
            (model as CoroutineScope).launch(block = JourneyResumeTask(label, function, items, null))
        }
    }

