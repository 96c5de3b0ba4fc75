/*
 * Runs as a suspending block against the view model: it reads songData and the current
 * transposition, asks songData for the matching previews, and writes the outcome back into the
 * model's preview-loading and error-message states.
 */
package app.zalnono.ui

import android.app.Application
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import app.talbevan.DownloadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits briefly, loads the previews of the selected song and shows an error text when the
 * download did not succeed.
 */
class Coroutine_LoadPreviews(
    private val model: RangeSelectionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        val songData = model.songData
        // With no song data the result is null, which matches neither failure case below, so no
        // error text is set.
        val result = if (songData == null) {
            null
        } else {
            val applicationContext = model.getApplication<Application>().applicationContext
            songData.getSongPreviews(
                applicationContext,
                model.assetManager,
                model._transposition.value,
                model.analyticsLogger
            )
        }
        // Loading is cleared before the result is examined, so the flag drops on success and on
        // failure alike.
        model._previewLoading.value = false
        when (result) {
            DownloadResult.NETWORK_UNAVAILABLE -> model._errorMessage.value = "Please check your internet connection and try again."
            DownloadResult.FAILED -> model._errorMessage.value = "Error downloading required files"
            else -> Unit
        }
    }
}
