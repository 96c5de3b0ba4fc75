/*
 * Suspends until JourneyViewModel.runUnlockSequence returns for the given view model.
 */
package app.journey.nav

import com.melnora.simplysingdroid.ui.journey.JourneyViewModel

suspend fun refreshJourneyData(viewModel: JourneyViewModel) {
    JourneyViewModel.runUnlockSequence(viewModel)
}
