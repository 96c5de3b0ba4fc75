package app.sound

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import melody.SFX

/**
 * Plays one short sound at a time from the app's raw resources. The player is released once the
 * sound has ended (PlaybackStateListener kind 0), and then onComplete runs.
 */
class SuccessSoundPlayer(private val context: Context) {
    @JvmField
    var player: ExoPlayer? = null

    fun play(sound: SFX, onComplete: () -> Unit = {}) {
        // A sound still playing is cut off by the new one.
        player?.release()
        val uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath(sound.resId.toString())
            .build()
        val soundPlayer = ExoPlayer.Builder(context).build()
        soundPlayer.setMediaItem(MediaItem.fromUri(uri))
        soundPlayer.addListener(PlaybackStateListener(this, 0, onComplete))
        soundPlayer.prepare()
        soundPlayer.playWhenReady = true
        player = soundPlayer
    }
}
