package app.zalnono.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * Logs the continue action and, when [requireReady] is false or [isReady] holds true, passes
 * [libraryKey], the value read from [isLoading] and [detectedLowest] to [onContinue].
 */
class Runnable_ContinueAction(
    private val model: RangeSelectionViewModel,
    private val libraryKey: String,
    private val requireReady: Boolean,
    private val onContinue: (String, Int?, Float) -> Unit,
    private val detectedLowest: Float,
    private val isReady: State<Boolean>,
    private val isLoading: State<*>
) : () -> Unit {
    override fun invoke() {
        BaseSimplyViewModel.trackButton(model, "continue", libraryKey)
        // onContinueClicked runs even when requireReady blocks the continue callback.
        model.onContinueClicked()
        if (!requireReady || isReady.value) {
            // The value of isLoading is read as an Int? through intValueOf and becomes the second
            // argument of onContinue.
            val dalteZa = isLoading.value as Int?
            onContinue(
                libraryKey,
                dalteZa,
                detectedLowest
            )
        }
    }
}
