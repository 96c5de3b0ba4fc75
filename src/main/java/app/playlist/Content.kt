package app.playlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.render

/**
 * A destination's content in the playlist player's inner graph: [Screen] draws the entry. As a
 * route's content lambda (TrackedComposableLambda) it takes the animated scope, the entry, the
 * composer and the changed flags.
 */
interface Content : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Composable
    fun Screen(backStackEntry: NavBackStackEntry)

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).render { Screen(entry as NavBackStackEntry) }
    }
}
