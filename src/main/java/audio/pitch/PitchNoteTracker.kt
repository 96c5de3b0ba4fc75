/*
 * Records named note sequences in a map keyed by time. putNote skips null or blank names;
 * otherwise it replaces currentNote, which starts as "C0", stores it and sets dirty.
 */
package audio.pitch

import com.melnora.simplysingdroid.services.pitch.PitchDetector

class PitchNoteTracker(val pitchDetector: PitchDetector) {
    var currentTime = 0
    var dirty = false
    /** Gets each detected frequency while tracking (-1 when no pitch was heard). */
    var onNoteChanged: ((Float) -> Unit)? = null
    var notesByTime = LinkedHashMap<Int, NoteSequence>()
    var currentNote = NoteSequence(0, audio.pitch.Note(0).name())

    fun putNote(time: Int, name: String?) {

        if (name.isNullOrBlank()) {
            return
        }

        currentNote = NoteSequence(currentTime, name)

        // A repeated time replaces the earlier entry but keeps that entry's place in iteration
        // order.
        notesByTime[time] = currentNote

        dirty = true
    }
}
