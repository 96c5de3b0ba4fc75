/*
 * Pops the back stack up to the song route pattern, inclusive through PopUpToInclusiveB, so the
 * song screen itself is removed.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object SongNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        "song/{songId}/{isJourney}/{transposition}?initialPosition={initialPosition}",
        PopUpToInclusiveB,
    )
}
