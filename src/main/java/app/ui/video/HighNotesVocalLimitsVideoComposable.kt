/*
 * Captures every argument of one SessionComponents.HighNotesVocalLimitsVideoComposable call so the
 * call can be replayed with whatever Composer the runtime passes in; the file-level suppression
 * lets this code reach updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.video

import androidx.compose.runtime.Composer
import app.ui.components.SessionComponents
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel

// Re-runs the high notes vocal limits video composable when its scope is recomposed
class HighNotesVocalLimitsVideoComposable(
    private val title: String,
    private val subtitle: String,
    private val modifier: Modifier?,
    private val isUserMicConfirmed: Boolean,
    private val additionalLogicDelay: Boolean,
    private val isAnalysing: Boolean,
    private val onComplete: () -> Unit,
    private val onYes: () -> Unit,
    private val onStop: () -> Unit,
    private val viewModel: HighNotesVocalLimitsVideoViewModel?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is ignored: the stored changedFlags get their lowest bit
        // set before updateChangedFlags adjusts them, and defaultFlags pass through as captured.
        SessionComponents.HighNotesVocalLimitsVideoComposable(title, subtitle, modifier, isUserMicConfirmed, additionalLogicDelay, isAnalysing, onComplete, onYes, onStop, viewModel, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
