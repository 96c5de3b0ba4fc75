/*
 * Navigation options that pop the back stack up to and including journey_vocal_range.
 */
package app.journey.nav

import androidx.navigation.NavOptionsBuilder as g0_2

object NavigateDalteZaLambda : (g0_2) -> Unit {
    override fun invoke(it: g0_2) {
        it.popUpTo("journey_vocal_range", PopUpToInclusiveLambda)
    }
}
