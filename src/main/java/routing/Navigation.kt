package routing

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationDestination

/**
 * Performs a [NavigationDestination]: its values go to the entry below the current one (a result
 * for the screen returned to); then either a pop back, or its route, opened on a cleared back stack
 * or after popping up to its popUpTo route.
 */
fun navigateTo(destination: NavigationDestination, navController: NavController) {
    destination.previousBackStackEntryValues?.forEach { (key, value) ->
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
    if (destination.popBackStack) {
        navController.popBackStack()
        return
    }
    navController.navigate(destination.route) {
        if (destination.clearBackStack) {
            popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
        }
        destination.popUpTo?.let { popUpTo(it.route) { inclusive = it.inclusive } }
    }
}

/** From choosing a key on to the song: the key choice goes, so back leads to where it was opened from. */
object LibraryNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        "range_selection/{songId}/{isJourney}/{origin}?initialTransposition={initialTransposition}&songPosition={songPosition}"
    ) { inclusive = true }
}
