package playlistactions

import app.playlist.PlaylistActionLambda
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel

/**
 * The playlist's remove dialog (app.compose.content.ScreenContent 1): [action] 0 confirms the removal,
 * 1 dismisses it, each as the view model's PlaylistActionLambda (1 and 0) does it.
 */
class PlaylistDialogAction(private val viewModel: PlaylistViewModel, private val action: Int) : () -> Unit {
    override fun invoke() = PlaylistActionLambda(viewModel, if (action == 0) 1 else 0).invoke()
}
