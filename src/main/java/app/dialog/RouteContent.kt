package app.dialog

import androidx.compose.animation.AnimatedContentScope as AnimatedScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.journey.nav.JourneyNavigationLauncher as JourneyNavAction
import components.SessionComponents
import app.ui.lambdas.ComposeLambda
import app.ui.song.SwitchLambda

/**
 * kind selects the body and fixes what state and owner must hold. Kind 2, the song route, needs a
 * () -> Unit and a NavController; the other kinds wait out of the build (RouteContent.pending.kt).
 */
class RouteContent(
    @JvmField val state: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped, so passing a type that does not match the kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(scope: Any?, slot: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            // Kind 2 forwards to the typed overload below.
            2 -> invoke(scope as AnimatedScope, slot as NavBackStackEntry, composer as Composer, (changed as Number).toInt())
        }
    }

    fun invoke(scope: AnimatedScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            else -> {
                val bundle = entry.arguments
                // Bundle getters return false, 0 or 0f for a missing key. The fallbacks only apply
                // when arguments is null, and songId then becomes "".
                val songId = bundle?.getString("songId") ?: ""
                val isJourney = entry.arguments?.getBoolean("isJourney") ?: false
                val transposition = entry.arguments?.getInt("transposition") ?: 0
                val initialPosition = entry.arguments?.getFloat("initialPosition") ?: 0f
                @Suppress("UNCHECKED_CAST")
                val onNext = state as () -> Unit
                val singAdvance = owner as NavController
                SessionComponents.SongScreen(
                    songId, isJourney, transposition, initialPosition, null,
                    SwitchLambda(singAdvance, onNext), ComposeLambda(onNext, singAdvance, entry, 3), JourneyNavAction(singAdvance, 3),
                    false, null, null, null,
                    composer, 0, 0, 3856,
                )
            }
        }
    }
}
