package app.actions

import app.navigation.NavigationDestination
import com.melnora.simplysingdroid.model.song.BaseSongData
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import routes.RouteUtils.buildRouteUrl

/**
 * The play of one playlist song that waits for the microphone (ScreenContentLambda mode 9 stores it,
 * kind 8): as the playlist's play (PlaylistActionLambda 2) does for the whole list, a user who is no
 * member is sent to the paywall, now for [song]; a member's playlist player starts at [song].
 */
class PreviewLambda(
    private val model: PlaylistViewModel,
    private val kind: Int,
    private val song: BaseSongData,
) : () -> Unit {
    override fun invoke() {
        model.playlistState.value = NavigationDestination(
            if (!model.accountManager.isPremium()) buildRouteUrl("paywall", null, mapOf("songId" to song.id, "transposition" to 0))
            else buildRouteUrl("playlist_player", null, mapOf("startSongId" to song.id, "initialPosition" to 0f))
        )
    }
}
