/*
 * Runs the playlist screen's button actions chosen by an int code: 0 dismisses the remove dialog,
 * 1 confirms it, and any other value opens the playlist player, or the paywall for non-premium
 * accounts, by setting playlistState to a navigation destination.
 */
package app.playlist

import analytics.AnalyticsEvent
import analytics.StringParam
import app.navigation.NavigationDestination
import routes.RouteUtils.buildRouteUrl
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel

data class PlaylistActionLambda(
    val viewModel: PlaylistViewModel,
    val action : Int
) : () -> Unit{
    override fun invoke() {
        when(action) {
            0 -> {
                viewModel.trackButton("remove_from_playlist_dialog_dismiss", viewModel.screenName)
                viewModel.micPermissionState.value = null
                viewModel.currentPlaylistId = null
            }
            1 -> {
                viewModel.trackButton("remove_from_playlist_dialog_confirm", viewModel.screenName)
                viewModel.micPermissionState.value = null
                // currentPlaylistId holds the song to remove; when it is null or the library has
                // no entry for it, nothing is logged or changed and currentPlaylistId stays set.
                val songId = viewModel.currentPlaylistId
                if(songId != null) {
                    val existingEntry = viewModel.progressManager.getLibrarySong(songId)
                    if (existingEntry != null) {
                        val event = "remove_song_from_favorite"
                        viewModel.analyticsLogger.logEvent(
                            AnalyticsEvent(
                                event,
                                hashMapOf(
                                    "song_id" to StringParam(songId),
                                    "screen" to StringParam(viewModel.screenName)
                                )
                            )
                        )
                        // The entry is kept but unliked with its transposition cleared and written
                        // back with the flag true; only the first event whose id matches is
                        // removed from events.
                        val updatedEntry = existingEntry.copy(transposition = null, isLiked =false)
                        viewModel.progressManager.putLibrarySong(songId, updatedEntry, true)
                        viewModel.events.firstOrNull { it.id == songId }?.let { viewModel.events.remove(it) }
                        viewModel.currentPlaylistId = null
                    }
                }
            }
            else -> {
                // Both routes pass a null song id and a zero transposition or position.
                if (!viewModel.accountManager.isPremium())
                    viewModel.playlistState.value = NavigationDestination(
                        buildRouteUrl("paywall", null, mapOf("songId" to null, "transposition" to 0))
                    )
                else
                    viewModel.playlistState.value = NavigationDestination(
                        buildRouteUrl("playlist_player", null, mapOf("startSongId" to null, "initialPosition" to 0f))
                    )
            }

        }
    }
}
