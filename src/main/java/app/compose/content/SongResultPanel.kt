/*
 * Picks the primary song-result layout when visible and the secondary one otherwise, forwarding
 * size, view model and callbacks unchanged. Song and progress arrive as State holders and are read
 * during composition, so an update to either recomposes this panel.
 */
package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.components.ComposeUtils
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.library.SongResultViewModel

@Composable
fun SongResultPanel(
    isVisible: Boolean,
    modifier: Modifier,
    width: Float,
    height: Float,
    viewModel: SongResultViewModel,
    onReplay: () -> Unit,
    onClose: () -> Unit,
    song: State<SongData?>,
    progress: State<Float>,
) {
    if (isVisible) {
        // The animation flag is fixed per branch, on for the primary layout and off for the
        // secondary; the song passed on may be null.
        ComposeUtils.SongResultPrimaryLayout(
            modifier,
            song.value,
            true,
            progress.value,
            width,
            height,
            viewModel,
            onReplay,
            onClose,
        )
    } else {
        ComposeUtils.SongResultSecondaryLayout(
            modifier,
            song.value,
            false,
            progress.value,
            width,
            height,
            viewModel,
            onReplay,
            onClose,
        )
    }
}
