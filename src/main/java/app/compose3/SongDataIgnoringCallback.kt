/*
 * A callback that takes song data and a voice type, ignores both and does nothing.
 */
package app.compose3

import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.song.SongData

object SongDataIgnoringCallback : ((SongData, VoiceType) -> Unit) {
    override fun invoke(songData: SongData, voiceType: VoiceType) {
    }
}
