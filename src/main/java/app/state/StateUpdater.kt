package app.state

import androidx.compose.runtime.MutableState

/**
 * A text field's change callback (the first commit names it but doesn't hold it): [kind] 2, the one its caller
 * builds (the delete-account confirmation), stores the typed text in [state].
 */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
