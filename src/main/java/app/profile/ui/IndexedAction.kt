package app.profile.ui

/**
 * Wraps an action together with an index.
 *
 * @param action The action
 * @param index The index of the action
 */
class IndexedAction(private val action: () -> Unit, private val index: Int) : () -> Unit {
    /**
     * Invoke the action
     */
    override fun invoke() = action.invoke()
}
