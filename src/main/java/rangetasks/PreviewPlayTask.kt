package rangetasks

import android.app.Application
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Plays one song preview as the view model's playbackHandle. When it has played to the end, the
 * player is released, the preview name cleared and [onDone] run; a preview stopped early by
 * stopPreviewIfPlaying ends without onDone.
 */
class PreviewPlayTask(
    private val model: RangeSelectionViewModel,
    private val mediaItem: MediaItem,
    private val previewName: MutableStateFlow<String?>,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = model.getApplication<Application>().applicationContext
        val previewPlayer = ExoPlayer.Builder(context).build()
        previewPlayer.setMediaItem(mediaItem)
        previewPlayer.repeatMode = Player.REPEAT_MODE_OFF
        previewPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    previewPlayer.release()
                    previewName.value = null
                    onDone()
                }
            }
        })
        previewPlayer.prepare()
        previewPlayer.playWhenReady = true
        model.playbackHandle = previewPlayer
    }
}
