/*
 * Switches the cheats container's selected tab by writing the given screen type into its tab
 * state.
 */
package app.cheats

import com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel

class CheatScreenSelectionReference(
    val viewModel: CheatsContainerViewModel
) : Function1<CheatsScreenType, Unit> {
    override fun invoke(type: CheatsScreenType) {
        viewModel.selectedTabState.value = type
    }
}
