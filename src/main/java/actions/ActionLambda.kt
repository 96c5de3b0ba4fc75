package actions

import androidx.compose.runtime.MutableState

/**
 * A callback the first commit builds on a state, by [kind]: 1 clears [state] (the journey's
 * microphone-refused overlay dismissed, app/journey/nav/JourneyScreenContent2).
 */
class ActionLambda(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> state.value = false
        }
    }
}
