/*
 * Downloads a video asset for a SimpleVideoViewModel and publishes the outcome through the view
 * model's flows. load awaits the download and clears the ready flow, then branches on the
 * DownloadResult. On success it resolves a playable Uri from a raw resource or the downloaded
 * file. Network and other failures are tracked and surfaced as a title and message pair in the
 * error flow.
 */
package app.ui.video

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import android.app.Application
import android.net.Uri
import app.analytics.NetworkUtils
import app.talbevan.DownloadResult
import assets.AssetEntry
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel
import java.io.File

class VideoAssetLoader(
    private val viewModel: SimpleVideoViewModel,
    private val assetRequest: AssetEntry,
    private val networkConnectionSource: AnalyticsLogger,
    private val networkMonitor: NetworkUtils,
) {
    suspend fun load() {

        // Suspends until the download finishes; _readyFlow is set to false only after this
        // returns, whatever the result.
        val result = viewModel.assetManager.downloadAsset(viewModel.getApplication<Application>(), assetRequest, networkConnectionSource)
        viewModel._readyFlow.value = false
        when (result) {
            DownloadResult.SUCCESS -> {
                val context = viewModel.getApplication<Application>().applicationContext
                val resources = context.getResources()
                val videoFilename = viewModel.videoFilename ?: ""
                // bundled raw resources take precedence over downloaded assets
                val resId = resources.getIdentifier(File(videoFilename).nameWithoutExtension, "raw", context.getPackageName())
                val uri: Uri
                // File(...).nameWithoutExtension turns "intro.mp4" into "intro". getIdentifier
                // returns 0 when no raw resource has that name, which falls through to the
                // downloaded asset.
                if (resId != 0) {
                    uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId)
                } else {
                    val assetEntry = viewModel.assetManager.assetFor(videoFilename)
                    val filePath = viewModel.assetManager.getAssetPath(assetEntry)
                    if (filePath == null) {
                        // A missing local path is logged and reported as an error, with "null" standing
                        // in for an absent local filename.
                        viewModel.analyticsLogger.logEvent(AnalyticsEvent("video_not_found", hashMapOf(
                            "file_name" to StringParam(videoFilename),
                            "asset_local_filename" to StringParam(assetEntry.localFilename ?: "null"),
                            "voice_type" to StringParam(viewModel.accountManager.getProgressStats().name),
                        )))
                        viewModel._errorFlow.value = Pair("Something went wrong", "Failed to download video assets. If the problem persists - contact support")
                        // Returning here leaves _subtitleFlow and _pausedFlow untouched when the
                        // path is missing.
                        return
                    }
                    uri = Uri.parse(filePath)
                }
                // On success the resolved Uri goes into _subtitleFlow and _pausedFlow becomes
                // true.
                viewModel._subtitleFlow.value = uri
                viewModel._pausedFlow.value = true
            }
            DownloadResult.NETWORK_UNAVAILABLE -> {
                // A network failure gets a connectivity-specific message, unlike the generic
                // message used for every other result.
                viewModel.trackError("Network unreachable when trying to download required asset", "journey_item_container")
                viewModel._errorFlow.value = Pair("Network unreachable", "Please check your internet connection and try again.")
            }
            else -> {
                viewModel.trackError("Error when trying to download required asset", "journey_item_container")
                viewModel._errorFlow.value = Pair("Something went wrong", "Failed to download video assets. If the problem persists - contact support")
            }
        }
    }
}
