/*
 * Passes its arguments straight through, in the same order, to the shared song-result message
 * component, adding no state or logic of its own.
 */
package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.components.ComposeUtils
import com.melnora.simplysingdroid.ui.library.SongResultViewModel

@Composable
fun LibraryMessageContent(
    title: String,
    modifier: Modifier,
    enabled: Boolean,
    phase: Int,
    width: Dp,
    height: Dp,
    onValueChange: (Any?) -> Unit,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: SongResultViewModel,
) {
    // The call is positional, so this order must follow the parameter order of SongResultMessage.
    ComposeUtils.SongResultMessage(
        title,
        modifier,
        enabled,
        phase,
        width,
        height,
        onValueChange,
        onAction,
        onDismiss,
        viewModel,
    )
}
