/*
 * Navigator registered under the name "dialog" that keeps its back stack in the shared state().
 * navigate pushes each entry of the list in order. popBackStack pops the given entry, then marks
 * transitions complete for entries that come after it in the in-progress list. createDestination
 * returns a ComposableFunction bound to this navigator.
 */
package app.dialog

import app.collections.IterableIndex
import app.collections.ListChecks
import app.navigation.Destination
import app.navigation.NavBackStackEntry
import app.navigation.NavigationOptions
import app.navigation.NavigatorBase
import app.navigation.NavigatorName

@NavigatorName("dialog")
class DialogNavigator : NavigatorBase() {
    override fun createDestination(): Destination {
        val defaultContent = DialogComposables.content
        return ComposableFunction(this)
    }

    override fun navigate(list: List<*>, options: NavigationOptions?) {
        for (entry in list as List<NavBackStackEntry>) {
            state().push(entry)
        }
    }

    override fun popBackStack(entry: NavBackStackEntry, saveState: Boolean) {
        state().pop(entry, saveState)
        // The index is looked up after the pop. If it is negative, every position exceeds it, so
        // all transitioning entries are marked complete.
        val index = IterableIndex.indexOf(state().transitionsInProgress.value as Iterable<*>, entry)
        var position = 0
        // Entries above the popped one finish their transitions immediately.
        for (item in state().transitionsInProgress.value as Iterable<*>) {
            val next = position + 1
            // position starts at 0 and only grows, so it turns negative only if the count
            // overflows Int, and that throws.
            if (position < 0) {
                ListChecks.throwIndexOverflow()
            }
            val transitioning = item as NavBackStackEntry
            if (position > index) {
                state().markTransitionComplete(transitioning)
            }
            position = next
        }
    }
}
