package app.zalnono.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.mutableStateOf
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel

/**
 * The key choice's confirm (RangeSelectionScreenLambda): the preview still playing stops, then the first commit's
 * continue (Runnable_ContinueAction: tracked, the choice stored) hands [onConfirm] the song, the key [transposition]
 * holds, the song's position [scale] and where the key choice was opened from ([colors]).
 */
class RangeConfirmAction(
    private val viewModel: RangeSelectionViewModel,
    private val songId: String,
    private val onConfirm: (String, Int, Float, SongOrigin) -> Unit,
    private val scale: Float,
    private val colors: SongOrigin,
    private val transposition: IntState,
) : () -> Unit {
    override fun invoke() {
        viewModel.stopPreviewIfPlaying()
        Runnable_ContinueAction(
            viewModel, songId, false, { id, key, position -> onConfirm(id, key!!, position, colors) }, scale,
            mutableStateOf(true), transposition,
        ).invoke()
    }
}
