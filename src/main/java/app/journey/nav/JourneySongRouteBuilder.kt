/*
 * Navigation options that pop the back stack up to and including any journey_song destination,
 * matched by its full route pattern.
 */
package app.journey.nav

import androidx.navigation.NavOptionsBuilder

object JourneySongRouteBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("journey_song/{songId}/{isJourney}/{transposition}?initialPosition={initialPosition}&mode={mode}", PopUpToInclusiveForSong)
    }
}
