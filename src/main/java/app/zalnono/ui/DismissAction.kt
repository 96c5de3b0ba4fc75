/*
 * Handles a dismiss tap by logging a button event chosen by type and then calling onDone, so the
 * caller's dismissal always runs after the log.
 */
package app.zalnono.ui

import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

class Runnable_DismissAction(
    private val model: RangeSelectionViewModel,
    private val key: String,
    private val onDone: () -> Unit,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                BaseSimplyViewModel.trackButton(model, "cancel", key)
                onDone()
            }
            1 -> {
                BaseSimplyViewModel.trackButton(model, "close", key)
                onDone()
            }
            else -> {
                // Any type other than 0 or 1 logs through the model's own logButtonEvent instead
                // of BaseSimplyViewModel.trackButton.
                model.logButtonEvent("cancel", key)
                onDone()
            }
        }
    }
}
