/*
 * Wraps a click callback so each call first records a button-tap event for the screen, labelled by
 * kind: 0 is system_back, 1 is close, and any other value is cta.
 */
package app.ui.video

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel

class ClickTrackingAction(@JvmField val viewModel: SimpleVideoViewModel, @JvmField val screenName: String, @JvmField val onClick: () -> Unit, @JvmField val kind: Int) : Function0<Unit> {
    public override operator fun invoke() {
        when (kind) {
            0 -> BaseSimplyViewModel.trackButton(viewModel, "system_back", screenName)
            1 -> BaseSimplyViewModel.trackButton(viewModel, "close", screenName)
            else -> BaseSimplyViewModel.trackButton(viewModel, "cta", screenName)
        }
        // The wrapped action runs only after the event is tracked.
        onClick()
    }
}
