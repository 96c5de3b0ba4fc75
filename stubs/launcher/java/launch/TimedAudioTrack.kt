// Stand-in for a device's speaker: Robolectric's AudioTrack counts everything written to it as played at once, so a
// player's position would reach a song's end as soon as its file is read. A device plays in time: this track's
// playback head moves with the device's clock while it plays and never passes what was written.
package launch

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

@Implements(AudioTrack::class)
class TimedAudioTrack : ShadowAudioTrack() {
    @RealObject
    lateinit var track: AudioTrack
    private var playedFrames = 0.0
    private var lastMillis = -1L
    private var lastWritten = 0

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val written = super.getPlaybackHeadPosition()
        val now = SystemClock.uptimeMillis()
        // A flush starts the count again.
        if (written < lastWritten) playedFrames = 0.0
        if (lastMillis >= 0 && track.playState == AudioTrack.PLAYSTATE_PLAYING) playedFrames += (now - lastMillis) * track.sampleRate / 1000.0
        playedFrames = minOf(playedFrames, written.toDouble())
        lastMillis = now
        lastWritten = written
        return playedFrames.toInt()
    }
}
