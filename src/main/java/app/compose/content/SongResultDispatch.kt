/*
 * Renders one of four components chosen by kind, casting the untyped payload to the type that
 * component takes: SongData for 0, ImageBitmap for 1, String for 2, and a no-argument callback for
 * any other kind.
 */
package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.components.ComposeUtils
import app.compose.components.CoroutineLaunchers
import app.session.SessionComponents
import com.melnora.simplysingdroid.model.song.SongData

@Composable
fun SongResultDispatch(
    kind: Int,
    modifier: Modifier,
    enabled: Boolean,
    payload: Any,
) {
    // The caller must pair kind and payload; for kinds 0 to 2, a payload of another type throws
    // ClassCastException during composition.
    when (kind) {
        0 -> ComposeUtils.SongRow(payload as SongData, modifier, enabled)
        1 -> ComposeUtils.ImageBadge(payload as ImageBitmap, enabled, modifier)
        2 -> CoroutineLaunchers.Label(payload as String, enabled, modifier)
        else -> SessionComponents.ActionButton(modifier, enabled, payload as () -> Unit)
    }
}
