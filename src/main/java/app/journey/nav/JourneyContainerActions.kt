/*
 * Maps a kind number, fixed at construction, to one stage action on the journey item container
 * view model.
 */
package app.journey.nav

import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel

/**
 * Either aborts or completes the stage of the [JourneyItemContainerViewModel], depending on [kind].
 */
class JourneyContainerActions(
    private val viewModel: JourneyItemContainerViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0, 1 and 3 abort; kind 2 and any value outside 0 to 4 complete normally; only kind
        // 4 passes true to completeStage.
        when (kind) {
            0 -> viewModel.abortStage()
            1 -> viewModel.abortStage()
            2 -> viewModel.completeStage()
            3 -> viewModel.abortStage()
            4 -> viewModel.completeStage(true)
            else -> viewModel.completeStage()
        }
    }
}
