/*
 * Runs one asset download through the view model's asset manager and turns the result into view
 * model state. Loading is switched off once the suspend download returns, whatever the result.
 * Success starts the stage. Each failure logs an error and posts a title-and-message pair to the
 * view model's pending action state.
 */
package app.journey.nav

import analytics.AnalyticsLogger
import android.app.Application
import app.talbevan.DownloadResult
import assets.AssetEntry
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel

/**
 * Downloads the assets a journey item needs, then starts the stage or reports why the download failed.
 */
class JourneyAssetDownloadJob(
    private val viewModel: JourneyItemContainerViewModel,
    private val items: List<AssetEntry>,
    private val analyticsLogger: AnalyticsLogger,
) {
    suspend fun execute() {
        val downloadResult = viewModel.assetManager.downloadAssets(viewModel.getApplication<Application>(), items, analyticsLogger)
        // Cleared before branching so that a failed download also ends the loading state.
        viewModel.isLoading.value = false
        val pendingAction = viewModel.pendingAction
        when (downloadResult) {
            DownloadResult.SUCCESS -> {
                viewModel.startStage()
            }

            // Only this result gets the connectivity message; any other result that is not success
            // falls to the generic message below.
            DownloadResult.NETWORK_UNAVAILABLE -> {
                viewModel.trackError(
                    "Network unreachable when trying to download required asset",
                    "journey_item_container"
                )
                pendingAction.value = "Network unreachable" to "Please check your internet connection and try again."
            }

            else -> {
                viewModel.trackError(
                    "Error when trying to download required asset",
                    "journey_item_container"
                )
                pendingAction.value = "Something went wrong" to "Failed to download video assets. If the problem persists - contact support"
            }
        }
    }
}
