package app.ui.video

import androidx.compose.runtime.Composer
import app.ui.components.SessionComponents
import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel

// Re-runs the high notes vocal limits video composable when its scope is recomposed
class HighNotesVocalLimitsVideoComposable(
    private val title: String,
    private val subtitle: String,
    private val modifier: h1.m_2,
    private val isUserMicConfirmed: Boolean,
    private val additionalLogicDelay: Boolean,
    private val isAnalysing: Boolean,
    private val onComplete: () -> Unit,
    private val onYes: () -> Unit,
    private val onStop: () -> Unit,
    private val viewModel: HighNotesVocalLimitsVideoViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The stored changedFlags always have bit 0 set before
     * being passed on, so 4 becomes 5 and 5 stays 5. Arguments keep the order the callee expects.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SessionComponents.HighNotesVocalLimitsVideoComposable(title, subtitle, modifier, isUserMicConfirmed, additionalLogicDelay, isAnalysing, onComplete, onYes, onStop, viewModel, composer, o4_2.s(changedFlags or 1), defaultFlags)
    }
}
