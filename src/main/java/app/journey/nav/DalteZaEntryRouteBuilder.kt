/*
 * Navigation options that pop the back stack up to and including the
 * journey_essence_vocal_range_detection_entry_point destination.
 */
package app.journey.nav

import androidx.navigation.NavOptionsBuilder

object DalteZaEntryRouteBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("journey_essence_vocal_range_detection_entry_point", PopUpToInclusiveForDalteZa)
    }
}
