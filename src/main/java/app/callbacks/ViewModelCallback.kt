package app.callbacks

import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel

/**
 * A view model's step run once a sound has played, by [kind]: 25, the speech result's reveal
 * completes once its voice-over has played (step 3).
 */
class ViewModelCallback(private val kind: Int, private val model: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> (model as SpeechResultViewModel).goToStep(3)
        }
    }
}
