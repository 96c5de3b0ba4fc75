package notes

import audio.pitch.Note

object NoteParser {
    /** Parses a name such as "C#4" or "Db3"; semitone 0 is "C0". */
    @JvmStatic
    fun parse(name: String): Note {
        val split = name.indexOfFirst { it.isDigit() || it == '-' }
        val pitchClass = Note.enharmonicMap[name.substring(0, split)]
            ?: throw IllegalArgumentException("Unknown note $name")
        return Note(name.substring(split).toInt() * 12 + Note.sharpNames.indexOf(pitchClass))
    }
}
