/*
 * Stops pitch detection and any song player, waits half a second, plays the completion sound, then
 * marks the view model idle.
 */
package app.game.level

import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import kotlinx.coroutines.delay
import melody.SFX

class PlaybackStopper(private val viewModel: StaticLevelViewModel) {
    suspend fun stopPlayback() {
        viewModel.pitchDetector.stop()
        viewModel.songPlayer?.stop()
        delay(500)
        viewModel.shortSoundPlayer.play(SFX.COMPLETE)
        viewModel.isIdle.value = true
    }
}
