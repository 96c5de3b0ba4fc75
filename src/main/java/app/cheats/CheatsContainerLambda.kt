/*
 * Callback that hides the cheats container when variant is 0 and shows it for any other variant,
 * by setting its visible state.
 */
package app.cheats

import com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel

class CheatsContainerLambda(
    val viewModel: CheatsContainerViewModel,
    val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> viewModel.visibleState.value = false
            else -> viewModel.visibleState.value = true
        }
    }
}
