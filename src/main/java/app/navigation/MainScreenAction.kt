/*
 * Zero-argument callback that maps actionId to one MainScreenViewModel call: 0 sets
 * mutableDismissed to false, 1 and 3 refresh unlocked, and any other value refreshes free slots.
 */
package app.navigation

import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel

class MainScreenAction(
    private val viewModel: MainScreenViewModel,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        when (actionId) {
            0 -> viewModel.mutableDismissed.value = false
            1 -> viewModel.refreshUnlocked()
            2 -> viewModel.refreshFreeSlots()
            3 -> viewModel.refreshUnlocked()
            else -> viewModel.refreshFreeSlots()
        }
    }
}
