package app.journey.nav

import com.melnora.simplysingdroid.ui.journey.JourneyViewModel

// Collects until cancelled; the flow never completes.
suspend fun collectJourneyItems(viewModel: JourneyViewModel) {
    val flow = viewModel.cheatsManager.mockLevelsFlow
    // Every value from mockLevelsFlow goes to a MockLevelsEmitter bound to viewModel.
    val collector = MockLevelsEmitter(viewModel)
    flow.collect(collector)
}
