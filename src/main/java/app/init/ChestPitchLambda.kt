package app.init

import app.navigation.EssenceDalteZaNavigation
import app.navigation.NavigationDestination
import app.journey.nav.NavigateToDalteZaDetection
import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import ui.CoroutineLaunchers
import routing.navigateTo

/**
 * Mode picks the behaviour: 0 renders content (the activity's navigation host, ui.CoroutineLaunchers.content), 2 navigates to a destination, and 1 or any other
 * mode navigates to a low chest pitch route.
 */
class ChestPitchLambda(private val host: NavController, private val mode: Int) :
    Function2<Any?, Any?, Unit> {

    private fun logLowChestPitch(lowestHit: Float, dalteZa: Int) {
        when (mode) {
            // The route holds the vocal range, then the lowest hit. Mode 1 uses the journey route,
            // and every other mode uses the essence one.
            1 -> host.navigate("journey_essence_low_chest_pitch/$dalteZa/$lowestHit", NavigateToDalteZaDetection)
            else -> host.navigate("essence_low_chest_pitch/$dalteZa/$lowestHit", EssenceDalteZaNavigation)
        }
    }

    override fun invoke(a: Any?, b: Any?) {
        when (mode) {
            // The activity's content, its navigation host over [host] (MainActivity: MainScreenHost's content).
            0 -> {
                val composer = a as Composer
                // Skip recomposition when nothing changed
                if (((b as Number).toInt() and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CoroutineLaunchers.content(host, composer, 8)
                }
                return Unit
            }
            1 -> {
                // The first argument is the vocal range and the second is the lowest hit, matching
                // the route order.
                val dalteZa = (a as Number).toInt()
                logLowChestPitch((b as Number).toFloat(), dalteZa)
                return Unit
            }
            2 -> {
                a as NavigationDestination
                navigateTo(a, host)
                return Unit
            }
            else -> {
                val dalteZa = (a as Number).toInt()
                logLowChestPitch((b as Number).toFloat(), dalteZa)
                return Unit
            }
        }
    }
}
