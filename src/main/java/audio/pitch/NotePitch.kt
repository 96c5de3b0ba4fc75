package audio.pitch

import notes.NoteParser

/** A pitch in semitones above C0 (Note's numbering), fractional where it lies between notes. */
@JvmInline
value class NotePitch(val value: Float)

/** The pitch of a fractional note index (semitones above C0), as the song lane places its centre. */
fun getFractionalNoteAsPitch(note: Float): NotePitch = NotePitch(note)

/** The pitch of a note name ("C#4"), as the song lane places its bars. */
fun getNoteAsPitch(note: String): NotePitch = NotePitch(NoteParser.parse(note).semitone.toFloat())
