/*
 * Sends the current text held in state to onValue on each call; both kind branches do the same.
 */
package app.onboarding

import app.talbevan.ui.LayoutState

class ValueForwardingAction(
    private val onValue: (String) -> Unit,
    private val state: LayoutState,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onValue(state.text.value)
            else -> onValue(state.text.value)
        }
    }
}
