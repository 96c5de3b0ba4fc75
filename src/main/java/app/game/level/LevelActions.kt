package app.game.level

import androidx.navigation.NavHostController

/**
 * The Playlist tab's tap, like its neighbours (LibraryNavigation, ViewActionLambda 14): the tap is
 * reported to [onNavigate] every time, and the playlist is opened only when it isn't already showing.
 */
class LevelActions(
    private val onNavigate: (String) -> Unit,
    private val route: String,
    private val playlistCount: Int,
    private val onMessage: (String) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onNavigate("playlist")
        if (route != "playlist") {
            navController.navigate("playlist")
        }
    }
}
