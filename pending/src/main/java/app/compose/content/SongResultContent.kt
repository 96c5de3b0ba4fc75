/*
 * Chooses between two song-result layouts by an integer mode. Every other argument goes to the
 * chosen layout unchanged, so both layouts get the same song, sizes, view model and callbacks.
 */
package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.ComposeUtils
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.library.SongResultViewModel

@Composable
fun SongResultContent(
    mode: Int,
    modifier: Modifier,
    song: SongData,
    showAnimation: Boolean,
    padding: Float,
    width: Float,
    height: Float,
    viewModel: SongResultViewModel,
    onReplay: () -> Unit,
    onClose: () -> Unit,
) {
    // Only mode 0 picks the primary layout; any other value, negative ones included, falls to the
    // secondary layout.
    when (mode) {
        0 -> ComposeUtils.SongResultPrimaryLayout(modifier, song, showAnimation, padding, width, height, viewModel, onReplay, onClose)

        else -> ComposeUtils.SongResultSecondaryLayout(modifier, song, showAnimation, padding, width, height, viewModel, onReplay, onClose)
    }
}
