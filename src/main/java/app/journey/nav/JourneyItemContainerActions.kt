package app.journey.nav

import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel

/**
 * The stage screens' callbacks into the journey item container (written from the calls of
 * [JourneyRouteBuilder] and [JourneyRouteBuilder2]; the first commit names it but doesn't hold it).
 * [index] is the call site: the backs and closes abort the item, the video's skip completes the
 * stage as skipped, every continue completes it.
 */
class JourneyItemContainerActions(
    private val viewModel: JourneyItemContainerViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1, 3, 6, 13, 14, 17, 19, 22, 23, 25, 26, 27, 28, 29 -> viewModel.abortStage()
            4 -> viewModel.completeStage(true)
            else -> viewModel.completeStage()
        }
    }
}

/**
 * The video stages' callbacks (the first commit names it but doesn't hold it): 1 and 5 complete
 * the stage, 4 skips it, 2 and 3 are the back that aborts the item.
 */
class SessionScreenAction(
    private val viewModel: JourneyItemContainerViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            2, 3 -> viewModel.abortStage()
            4 -> viewModel.completeStage(true)
            else -> viewModel.completeStage()
        }
    }
}

/**
 * Back from the key selection of a song stage: opened from the song screen ([fromSongScreen]) it
 * returns to the song, opened as a stage of its own it aborts the item.
 */
class JourneyNavigationAction(
    private val fromSongScreen: Boolean,
    private val navController: androidx.navigation.NavHostController,
    private val viewModel: JourneyItemContainerViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (fromSongScreen) navController.popBackStack() else viewModel.abortStage()
    }
}

/** The inner graph's step callbacks: kind 0 goes back a step. */
class JourneyNavigationCallbacks(
    private val navController: androidx.navigation.NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
