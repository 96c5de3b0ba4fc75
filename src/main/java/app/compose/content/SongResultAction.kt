/*
 * Builds a click handler for the song-result screen that logs a button event, then either runs the
 * caller's completion callback or navigates. Modes 0 and 2 log "replay" and go to the result
 * screen. Mode 1 and any other value log "close" and emit a destination that pops the back stack.
 */
package app.compose.content

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.SongResultViewModel
import app.navigation.NavigationDestination

class SongResultAction(
    private val viewModel: SongResultViewModel,
    private val isReplay: Boolean,
    private val onComplete: (() -> Unit)?,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.trackButton("replay", "song_result_screen")
                // When isReplay is true the callback replaces navigation entirely; with a null
                // callback the click only logs the event.
                if (isReplay) {
                    onComplete?.invoke()
                } else {
                    viewModel.navigateToResult()
                }
            }

            1 -> {
                viewModel.trackButton("close", "song_result_screen")
                if (isReplay) {
                    onComplete?.invoke()
                } else {
                    // This navigation is emitted on the view model's songDataSource as a
                    // destination with an empty route and popBackStack set, rather than made
                    // through a direct call.
                    viewModel.songDataSource.tryEmit(
                        NavigationDestination(route = "", popBackStack = true),
                    )
                }
            }

            2 -> {
                viewModel.trackButton("replay", "song_result_screen")
                if (isReplay) {
                    onComplete?.invoke()
                } else {
                    viewModel.navigateToResult()
                }
            }

            else -> {
                viewModel.trackButton("close", "song_result_screen")
                if (isReplay) {
                    onComplete?.invoke()
                } else {
                    viewModel.songDataSource.tryEmit(
                        NavigationDestination(route = "", popBackStack = true),
                    )
                }
            }
        }
    }
}
