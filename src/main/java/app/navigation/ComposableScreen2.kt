/*
 * Renders one navigation destination. Each call builds a ScreenShell from the controller and
 * animation flag, remembers a ClickHandler made from onEvent, and passes both to
 * ScreenComposables.ScreenScaffold.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.callbacks.NavigateActionCallback as ClickHandler
import app.ui.screens.ScreenComposables
import app.ui.ScreenShell
import androidx.compose.animation.AnimatedContentScope as r_2

class ComposableScreen2(
	private val onEvent: (Any) -> Unit,
	index: Int,
	private val animated: Boolean,
	private val navigator: NavHostController
) : (r_2, NavBackStackEntry, Composer, Int) -> Unit {
	override fun invoke(
		scope: r_2,
		entry: NavBackStackEntry,
		composer: Composer,
		changed: Int
	) {
		val screenShell = ScreenShell(
			navigator = navigator,
			animated = animated,
		)
		// Remembers the back handler, keyed on onEvent
		composer.startReplaceableGroup(1157296644)
		val invokeArr = onEvent
		val invoke = composer.changed(invokeArr)
		var it = composer.rememberedValue()
		// The handler is rebuilt only when onEvent changed since the last composition or nothing
		// was stored yet, so recomposition keeps the same instance.
		if (invoke || it == Composer.Empty) {
			it = ClickHandler(invokeArr, 9)
			composer.updateRememberedValue(it)
		}
		composer.endReplaceableGroup()
		ScreenComposables.ScreenScaffold(
			null,
			null,
			0L,
			screenShell,
			it as () -> Unit,
			composer,
			0,
			7
		)
	}
}
