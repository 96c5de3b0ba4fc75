/*
 * Navigation options block that pops the back stack to the playlist player route, removing that
 * destination as well.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object PlaylistPlayerNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            "playlist_player?startSongId={startSongId}&initialPosition={initialPosition}",
            PopUpToInclusiveFive
        )
    }
}
