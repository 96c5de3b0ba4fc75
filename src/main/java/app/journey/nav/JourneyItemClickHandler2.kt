/*
 * Handles a tap on a journey item, using clickable as a guard so that further taps are ignored
 * once it is cleared. After the tap is logged, purchased items open at once and clicks are
 * re-enabled. Other items either run onUnlocked, select the item at once, or queue the selection
 * as a pending action and launch the permission request. Both kind branches follow the same steps
 * and differ only in the kind number passed to ItemIdCallbackJob.
 */
package app.journey.nav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.melnora.simplysingdroid.model.journey.JourneyItem
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel

/**
 * Click handler of a journey item. Does nothing while [clickable] is false; otherwise it either opens the
 * item, runs [onUnlocked], selects the item directly, or stores the selection in [pendingAction] and asks
 * for the permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
class JourneyItemClickHandler2(
    private val viewModel: JourneyViewModel,
    private val item: JourneyItem,
    private val isPurchased: State<Boolean>,
    private val isStaticStage: State<Boolean>,
    private val remaining: Int,
    private val showGuidance: State<Boolean>,
    private val onUnlocked: () -> Unit,
    private val playCount: Int,
    private val pendingAction: MutableState<(() -> Unit)?>,
    private val router: PermissionState,
    private val onSelected: (String) -> Unit,
    private val clickable: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onClick()

    private fun onClick() {
        if (kind == 0) {
            if (clickable.value) {
                // Cleared before any work; only the purchased branch sets it back to true here, so
                // the other paths leave the item unclickable until something outside restores it.
                clickable.value = false
                viewModel.trackButton("journey_item", item.id)
                if (isPurchased.value) {
                    viewModel.onJourneyItemClick(item.id)
                    clickable.value = true
                } else if(isStaticStage.value && remaining > 0 && showGuidance.value) {
                    onUnlocked()
                } else if (remaining <= 0 && playCount <= 1) {
                    // Reached only when remaining <= 0 and playCount <= 1: remaining 0 with
                    // playCount 1 selects directly, while remaining 0 with playCount 2, or
                    // remaining 3 outside the guidance case, falls to the permission branch.
                    onSelected.invoke(item.id)
                } else {
                    pendingAction.value = ItemIdCallbackJob(onSelected, item, 0)
                    viewModel.logMicPermissionRequest(item.id)
                    router.launchPermissionRequest()
                }
            }
        } else if (clickable.value) {
            clickable.value = false
            viewModel.trackButton("journey_item", item.id)
            if (isPurchased.value) {
                viewModel.onJourneyItemClick(item.id)
                clickable.value = true
            } else if(isStaticStage.value && remaining > 0 && showGuidance.value) {
                onUnlocked()
            } else if (remaining <= 0 && playCount <= 1) {
                onSelected.invoke(item.id)
            } else {
                pendingAction.value = ItemIdCallbackJob(onSelected, item, 1)
                viewModel.logMicPermissionRequest(item.id)
                router.launchPermissionRequest()
            }
        }
    }
}
