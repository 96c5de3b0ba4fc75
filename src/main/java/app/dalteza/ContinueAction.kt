/*
 * Wraps a continue callback as a no-argument function: each call records a button event on the
 * view model under "speech_check_result", then runs the callback.
 */
package app.dalteza

import bg.uw.ecvtv
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import kotlin.jvm.functions.Function0

class ContinueAction(
    val viewModel: SpeechResultViewModel,
    val onContinue: () -> Unit,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        handleContinue()
    }

    fun handleContinue() {
        val eventId = ecvtv.vujZHQjKPhtYu
        BaseSimplyViewModel.trackButton(viewModel, eventId, "speech_check_result")
        // Runs only after tracking, so the event is logged before the callback acts.
        onContinue()
    }
}
