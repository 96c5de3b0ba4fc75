/*
 * A suspend callback, given a coroutine scope that it never uses, that acts only once the
 * transition's current state equals its target state. It then reports every entry in the
 * back-stack list to the navigator state as finished transitioning. After that it prunes the
 * entries map so that only the target entry's id survives.
 */
package app.dialog

import app.nav.NavBackStackEntry
import app.ui.runtime.MutableState
import app.ui.transition.ScreenTransition
import kotlinx.coroutines.CoroutineScope

class ClearStaleEntries(
    @JvmField val navState: ScreenTransition,
    @JvmField val entries: MutableMap<Any?, Any?>,
    @JvmField val backStack: MutableState<*>,
    @JvmField val navigator: ScreenNavigator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Once the transition has settled, complete all visible entries and keep only the target's key.
        if (navState.currentState == navState.targetState) {
            @Suppress("UNCHECKED_CAST")
            for (entry in backStack.value as List<NavBackStackEntry>) {
                navigator.state.markTransitionComplete(entry)
            }
            // Stale keys are gathered first and removed in a second loop, because removing from
            // entries while iterating it would make standard map iterators throw
            // ConcurrentModificationException.
            val stale = LinkedHashMap<Any?, Any?>()
            for ((key, value) in entries) {
                // targetState must be a NavBackStackEntry at this point, or the cast throws.
                if (key != (navState.targetState as NavBackStackEntry).id) {
                    stale[key] = value
                }
            }
            for (key in stale.keys) {
                entries.remove(key)
            }
        }
    }
}
