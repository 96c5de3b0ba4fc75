/*
 * Holds a lowest and a highest note, and unspecified is G3 to B4 as parsed by NoteParser.
 */
package audio.pitch

import notes.NoteParser

data class NoteRange(val lowest: Note, val highest: Note) {
    companion object {
        val unspecified = NoteRange(
            NoteParser.parse("G3"),
            NoteParser.parse("B4")
        )
    }
}
