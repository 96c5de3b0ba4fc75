/*
 * Downloads a required video asset and then either builds an ExoPlayer for it or puts an error
 * pair on _errorFlow. The suspending invoke finds the video URI, preferring a bundled raw resource
 * over the downloaded file. It stores that URI in videoFile and assigns the set-up player to
 * viewModel.videoPlayer last. Every failure path returns without assigning a player.
 */
package app.ui.video

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringProperty
import android.app.Application
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import assets.AssetEntry
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import app.talbevan.DownloadResult
import app.analytics.NetworkUtils

class VideoAssetLoader2(
    private val viewModel: VideoViewModel,
    private val assetRequest: AssetEntry,
    private val downloadRequest: AnalyticsLogger,
    private val errorListener: NetworkUtils
) {
    suspend fun invoke() {
        val context = viewModel.getApplication<Application>()
        val downloadResult = viewModel.assetManager.downloadAsset(context, assetRequest, downloadRequest)
        
        // _readyFlow is cleared after the download finishes, whatever its result, and nothing here
        // sets it back to true.
        viewModel._readyFlow.value = false
        
        when (downloadResult) {
            DownloadResult.SUCCESS -> {
                val appContext = viewModel.getApplication<Application>().applicationContext
                // getIdentifier returns 0 when no raw resource has the name from digestVideoFile,
                // and that case picks the downloaded-asset path below.
                val resId = appContext.resources.getIdentifier(
                    viewModel.digestVideoFile(), 
                    "raw", 
                    appContext.packageName
                )
                
                // Prefer a bundled raw resource, otherwise fall back to the downloaded asset
                val videoFile = if (resId != 0) {
                    Uri.parse("android.resource://${appContext.packageName}/$resId")
                } else {
                    val filename = viewModel.getFilename()
                    val assetEntry = viewModel.assetManager.assetFor(filename)
                    val localPath = viewModel.assetManager.getAssetPath(assetEntry)
                    // A null path means the asset has no local file. The event records the file
                    // name, localFilename (the text "null" when absent) and the progress stats
                    // name, and the return leaves no player built.
                    if (localPath == null) {
                        val errorProps = hashMapOf(
                            "file_name" to StringProperty(viewModel.getFilename()),
                            "asset_local_filename" to StringProperty(assetEntry.localFilename ?: "null"),
                            "voice_type" to StringProperty(viewModel.accountManager.getProgressStats().name)
                        )
                        viewModel.analyticsLogger.logEvent(AnalyticsEvent("video_not_found", errorProps))
                        viewModel._errorFlow.value = Pair("Something went wrong", "Failed to download video assets. If the problem persists - contact support")
                        return
                    }
                    Uri.parse(localPath)
                }
                
                viewModel.videoFile.value = videoFile
                
                val mediaItem = MediaItem.Builder().setUri(videoFile).build()
                // Decoder fallback lets the renderers try another decoder when the first choice
                // fails to start.
                val exoPlayer = ExoPlayer.Builder(appContext).apply {
                    setRenderersFactory(DefaultRenderersFactory(appContext).setEnableDecoderFallback(true))
                }.build()
                
                exoPlayer.apply {
                    setMediaItem(mediaItem)
                    prepare()
                    setPlayWhenReady(true)
                    // repeatMode 0 is Player.REPEAT_MODE_OFF, so the video plays once;
                    // setPlayWhenReady(true) starts it when preparation ends.
                    repeatMode = 0
                    addListener(VideoPlayerListener(viewModel))
                }
                
                // The player is assigned only after its media item, settings and
                // VideoPlayerListener are in place.
                viewModel.videoPlayer = exoPlayer
            }
            // Both failure branches report through trackError with the journey_item_container
            // screen name. Only this one shows a connectivity message; any other result gets the
            // generic error below.
            DownloadResult.NETWORK_UNAVAILABLE -> {
                viewModel.trackError(
                    errorMessage = "Network unreachable when trying to download required asset",
                    screenName = "journey_item_container"
                )
                viewModel._errorFlow.value = Pair("Network unreachable", "Please check your internet connection and try again.")
            }
            else -> {
                viewModel.trackError(
                    errorMessage = "Error when trying to download required asset",
                    screenName = "journey_item_container"
                )
                viewModel._errorFlow.value = Pair("Something went wrong", "Failed to download video assets. If the problem persists - contact support")
            }
        }
    }
}
