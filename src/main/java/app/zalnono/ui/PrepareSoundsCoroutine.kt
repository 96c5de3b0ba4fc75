package app.zalnono.ui

import android.app.Application
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Steps the transposition down to [targetVolume], playing a sound on every step, then plays a
 * final sound and marks the adjustment as finished.
 */
class Coroutine_PrepareSounds(
    private val model: RangeSelectionViewModel,
    private val targetVolume: Int,
    private val delayMillis: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each pass lowers the transposition by one and plays a sound, so going from 5 to a target of 2
        // gives three sounds, delayMillis apart. If the level is already at or below the target,
        // no step sound plays.
        while (model._transposition.value > targetVolume) {
            model._transposition.value = model._transposition.value - 1
            val app = model.getApplication<Application>().applicationContext
            val uri = Uri.parse("android.resource://" + app.packageName + "/2131820576")
            val item = MediaItem.Builder().setUri(uri).build()
            // A new player is built on every step, and secondPlayer keeps only the latest
            // one.
            val player = ExoPlayer.Builder(app).build()
            player.setMediaItem(item)
            player.prepare()
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.addListener(RangePlayerListener(model, 1))
            model.secondPlayer = player
            delay(delayMillis)
        }
        // The next guidance step runs after the last step and before the final sound is built.
        model.nextGuidanceStep()
        val app = model.getApplication<Application>().applicationContext
        val uri = Uri.parse("android.resource://" + app.packageName + "/2131820545")
        val item = MediaItem.Builder().setUri(uri).build()
        val player = ExoPlayer.Builder(app).build()
        player.setMediaItem(item)
        player.prepare()
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.addListener(RangePlayerListener(model, 0))
        model.thirdPlayer = player
        // These flags are set as soon as the final sound is started, not when it finishes playing.
        model._guidanceTitle.value = ""
        model.canContinue.value = true
        model.isAdjusting.value = false
    }
}
