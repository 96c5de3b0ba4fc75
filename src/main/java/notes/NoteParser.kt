package notes

import audio.pitch.Note
import audio.pitch.VoiceType

object NoteParser {
    /** The voice parts in VoiceType's order; a song's per-voice-part values are indexed by it. */
    @JvmStatic
    fun voiceParts(): Array<VoiceType> = VoiceType.values()

    /** Parses a name such as "C#4" or "Db3"; semitone 0 is "C0". */
    @JvmStatic
    fun parse(name: String): Note {
        val split = name.indexOfFirst { it.isDigit() || it == '-' }
        val pitchClass = Note.enharmonicMap[name.substring(0, split)]
            ?: throw IllegalArgumentException("Unknown note $name")
        return Note(name.substring(split).toInt() * 12 + Note.sharpNames.indexOf(pitchClass))
    }

    /**
     * The equal-tempered note nearest to [frequency] in Hz, on the scale of Note.frequency
     * (semitone 0 at 16.35 Hz); null when there is no pitch (-1, 0 or NaN).
     */
    @JvmStatic
    fun fromFrequency(frequency: Float): Note? {
        if (!(frequency > 0f)) return null
        return Note(Math.round(12 * Math.log(frequency / 16.35) / Math.log(2.0)).toInt())
    }
}
