package app.state

import androidx.compose.runtime.MutableState

/**
 * A text field's change callback (the first commit names it but doesn't hold it): [kind] 2, the one its callers
 * build (the delete-account confirmation; the song request's text, where the first commit names the same setter
 * `input.TextChangeLambda` 1), stores the typed text in [state]; kind 15 (`v.l_2` 5), the speech check's
 * listening flag set by its record panel.
 */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
