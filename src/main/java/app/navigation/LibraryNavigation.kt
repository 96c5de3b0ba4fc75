/*
 * Click handler for the library tab: it always reports library to onNavigate, then navigates there
 * only from another route, calling onAccess first when notifyAccess is set.
 */
package app.navigation

import androidx.navigation.NavHostController

class LibraryNavigation(
	private val onNavigate: (String) -> Unit,
	private val route: String,
	private val canAccess: Boolean,
	private val onBlocked: (String) -> Unit,
	private val notifyAccess: Boolean,
	private val onAccess: () -> Unit,
	private val navController: NavHostController,
) : () -> Unit {
	override fun invoke() {
		onNavigate("library")
		// When the current route is already library, nothing is pushed, so repeated taps add no
		// duplicate entry.
		if (route != "library") {
			// The library is currently always unlocked
			if (canAccess || true) {
				if (notifyAccess) {
					onAccess()
				}
				navController.navigate("library")
			} else {
				onBlocked("Advance in the course to unlock the Songs Library")
			}
		}
	}
}
