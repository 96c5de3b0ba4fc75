/*
 * Holds the arguments of one SessionComponents.SimpleVideoComposable call, including the nullable
 * modifier and view model, and replays that call with whatever Composer the runtime passes in.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.video

import androidx.compose.runtime.Composer
import app.ui.components.SessionComponents
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel

// Re-runs the simple video composable when its scope is recomposed
class SimpleVideoComposable(
    private val videoName: String,
    private val width: Int,
    private val height: Int,
    private val subtitle: String,
    private val additionalLogicDelay: Long,
    private val modifier: Modifier?,
    private val onDismissOverride: () -> Unit,
    private val onComplete: () -> Unit,
    private val viewModel: SimpleVideoViewModel?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the captured changedFlags with the lowest bit forced on, not the changed value
        // given to invoke; defaultFlags go through unchanged.
        SessionComponents.SimpleVideoComposable(videoName, width, height, subtitle, additionalLogicDelay, modifier, onDismissOverride, onComplete, viewModel, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
