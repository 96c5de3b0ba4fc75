/*
 * Turns a dismiss action into a no-argument function. Invoking it passes a button label chosen by
 * actionKind, with viewModel and screenName, to BaseSimplyViewModel.trackButton, then calls
 * onDismiss.
 */
package pellalia

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel

class PellaLiaTrackingAction(
    val viewModel: PellaLiaViewModel,
    val screenName: String,
    val onDismiss: () -> Unit,
    val actionKind: Int
) : () -> Unit {

    override operator fun invoke() {
        // Kind 0 sends system_back and kind 1 sends close; every other value, negatives included,
        // falls through to cta.
        when (actionKind) {
            0 -> {
                BaseSimplyViewModel.trackButton(
                    viewModel,
                    "system_back",
                    screenName
                )
                onDismiss()
            }

            1 -> {
                BaseSimplyViewModel.trackButton(
                    viewModel,
                    "close",
                    screenName
                )
                onDismiss()
            }

            else -> {
                BaseSimplyViewModel.trackButton(
                    viewModel,
                    "cta",
                    screenName
                )
                onDismiss()
            }
        }
    }
}
